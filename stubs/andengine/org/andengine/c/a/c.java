package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class c extends i {
    /** Delay. */
    public c(float d) {
        super(d);
    }
}
