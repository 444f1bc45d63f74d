package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class u extends i {
    /** Rotation around a centre. */
    public u(float d, float from, float to, float centerX, float centerY) {
        super(d, from, to, centerX, centerY);
    }
}
