package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class p extends i {
    public final t path;

    /** Moves along a path. */
    public p(float d, t path) {
        super(d);
        this.path = path;
    }
}
