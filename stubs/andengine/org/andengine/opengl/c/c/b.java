package org.andengine.opengl.c.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class b {
    public final float width, height;

    public b(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
