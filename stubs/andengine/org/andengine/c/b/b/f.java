package org.andengine.c.b.b;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class f extends org.andengine.c.b.Args implements i {
    /** Blend function. */
    public f(int source, int destination) {
        super(source, destination);
    }
}
