package org.andengine.c.b.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class j extends org.andengine.c.b.Args implements g {
    /** Scale over time. */
    public j(float fromTime, float toTime, float from, float to) {
        super(fromTime, toTime, from, to);
    }
}
