package org.andengine.opengl.c.a.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class b {
    /** A region over the whole atlas. */
    public static org.andengine.opengl.c.c.d a(c atlas, org.andengine.opengl.c.a.a.a.b source) {
        atlas.sources.add(source);
        // Atlas-sized; the engine sizes regions to the image.
        return new org.andengine.opengl.c.c.d(atlas.width, atlas.height);
    }

    /** A tiled region whose tiles share the atlas. */
    public static org.andengine.opengl.c.c.e a(c atlas, org.andengine.opengl.c.a.a.a.b source, int columns, int rows) {
        atlas.sources.add(source);
        return new org.andengine.opengl.c.c.e((float) atlas.width / columns, (float) atlas.height / rows, columns * rows);
    }
}
