package org.andengine.opengl.c.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class e extends c {
    public e(float width, float height, int tileCount) {
        super(width, height, tileCount);
    }
}
