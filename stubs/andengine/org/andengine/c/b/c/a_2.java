package org.andengine.c.b.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 extends org.andengine.c.b.Args implements g {
    /** Alpha over time. */
    public a_2(float fromTime, float toTime, float from, float to) {
        super(fromTime, toTime, from, to);
    }
}
