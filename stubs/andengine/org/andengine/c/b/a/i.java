package org.andengine.c.b.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class i extends b {
    /** Rectangle emitter. */
    public i(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
