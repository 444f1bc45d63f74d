package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class m extends i {
    /** Move from, to. */
    public m(float d, float fromX, float toX, float fromY, float toY) {
        super(d, fromX, toX, fromY, toY);
    }
}
