package org.andengine.input.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 {
    public static final int DOWN = 0, UP = 1, CANCEL = 3, OUTSIDE = 4;
    private final float x, y;
    private final int action;

    public a_2(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }

    public boolean f() {
        return action == DOWN;
    }

    public boolean g() {
        return action == UP;
    }

    public boolean i() {
        return action == CANCEL;
    }

    public boolean j() {
        return action == OUTSIDE;
    }
}
