package org.andengine.opengl.c.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class c extends b {
    public final int tileCount;

    /** A tiled region: a tile's width and height, and the count of tiles. */
    public c(float width, float height, int tileCount) {
        super(width, height);
        this.tileCount = tileCount;
    }
}
