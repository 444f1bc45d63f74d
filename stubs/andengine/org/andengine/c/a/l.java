package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class l extends i {
    /** Move by x, y. */
    public l(float d, float x, float y) {
        super(d, x, y);
    }
}
