package org.andengine.c.b.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class e extends b {
    /** Circle emitter. */
    public e(float x, float y, float radius) {
        super(x, y, radius);
    }
}
