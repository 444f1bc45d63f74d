package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class t {
    /** X and y of each point, the count of points set, and whether the path holds points. */
    public float[] a, b;
    public int c;
    public boolean d;

    public t(int n) {
        a = new float[n];
        b = new float[n];
    }
}
