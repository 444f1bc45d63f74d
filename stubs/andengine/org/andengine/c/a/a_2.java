package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 extends i {
    /** Alpha from, to. */
    public a_2(float d, float from, float to) {
        super(d, from, to);
    }
}
