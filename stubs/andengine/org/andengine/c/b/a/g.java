package org.andengine.c.b.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class g extends b {
    /** Point emitter. */
    public g(float x, float y) {
        super(x, y);
    }
}
