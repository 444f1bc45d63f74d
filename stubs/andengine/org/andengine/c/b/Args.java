package org.andengine.c.b;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public abstract class Args {
    /** The constructor's values in their order. */
    public final float[] values;

    protected Args(float... values) {
        this.values = values;
    }
}
