package org.andengine.c.b.b;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class h extends org.andengine.c.b.Args implements i {
    /** Gravity. */
    public h() {
        super();
    }
}
