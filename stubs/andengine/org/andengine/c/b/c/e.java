package org.andengine.c.b.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class e extends org.andengine.c.b.Args implements g {
    /** Colour over time. */
    public e(float fromTime, float toTime, float fromRed, float toRed, float fromGreen, float toGreen, float fromBlue, float toBlue) {
        super(fromTime, toTime, fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue);
    }
}
