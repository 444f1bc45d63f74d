package org.andengine.b.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 {
    private final float width, height;

    public a_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float e() {
        return width;
    }

    public float f() {
        return height;
    }
}
