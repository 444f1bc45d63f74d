package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class w extends i {
    /** Scale around a centre. */
    public w(float d, float fromX, float toX, float fromY, float toY, float centerX, float centerY) {
        super(d, fromX, toX, fromY, toY, centerX, centerY);
    }
}
