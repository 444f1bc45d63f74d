package org.andengine.e;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public interface d {
    /** Go on with the next step of the start. */
    void a();
}
