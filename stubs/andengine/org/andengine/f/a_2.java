package org.andengine.f;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public enum a_2 {
    LEFT, CENTER, RIGHT
}
