package org.andengine.c.b.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class d extends b {
    /** Circle outline emitter. */
    public d(float x, float y, float radius) {
        super(x, y, radius);
    }
}
