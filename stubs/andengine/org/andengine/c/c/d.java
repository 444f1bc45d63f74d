package org.andengine.c.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public interface d {
    /** A touch on the area, with coordinates local to it. */
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY);

    /** Whether the area's bounds hold the scene point. */
    boolean contains(float x, float y);

    /** Hands a scene touch to the area in its local coordinates. */
    boolean dispatch(org.andengine.input.a.a_2 event);
}
