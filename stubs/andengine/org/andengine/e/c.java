package org.andengine.e;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public interface c {
    /** Go on with the start using this scene. */
    void a(org.andengine.c.c.e scene);
}
