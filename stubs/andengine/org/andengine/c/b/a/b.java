package org.andengine.c.b.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public abstract class b extends org.andengine.c.b.Args {
    public float centerX, centerY;

    protected b(float centerX, float centerY, float... size) {
        super(size);
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /** Centre. */
    public void a(float x, float y) {
        centerX = x;
        centerY = y;
    }
}
