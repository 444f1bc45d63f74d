package org.andengine.c.b.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class h extends b {
    /** Rectangle outline emitter. */
    public h(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
