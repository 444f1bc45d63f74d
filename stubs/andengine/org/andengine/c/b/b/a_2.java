package org.andengine.c.b.b;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 extends org.andengine.c.b.Args implements i {
    /** Acceleration. */
    public a_2(float minX, float maxX, float minY, float maxY) {
        super(minX, maxX, minY, maxY);
    }
}
