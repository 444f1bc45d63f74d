package org.andengine.c.b.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class f extends org.andengine.c.b.Args implements g, org.andengine.c.b.b.i {
    /** Expire after a lifetime; also an initializer. */
    public f(float min, float max) {
        super(min, max);
    }
}
