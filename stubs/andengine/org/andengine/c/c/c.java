package org.andengine.c.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public interface c {
    /** A touch on the scene. */
    boolean a(org.andengine.input.a.a_2 event);
}
