package org.andengine.c.e;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public interface b_2 {
    /** The animation has ended. */
    void a();
}
