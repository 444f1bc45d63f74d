package org.andengine.opengl.c.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class d extends b {
    public d(float width, float height) {
        super(width, height);
    }
}
