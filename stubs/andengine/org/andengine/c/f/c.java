package org.andengine.c.f;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class c {
    public final org.andengine.f.a_2 align;

    public c(org.andengine.f.a_2 align) {
        this.align = align;
    }
}
