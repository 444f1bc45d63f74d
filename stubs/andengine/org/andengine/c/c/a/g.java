package org.andengine.c.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class g extends d {
    public final org.andengine.c.e.e sprite;

    /** A background that shows a sprite. */
    public g(org.andengine.c.e.e sprite) {
        this.sprite = sprite;
    }
}
