package org.andengine.opengl.c.a.a;

import java.util.ArrayList;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class c {
    public final int width, height;
    public final org.andengine.opengl.c.f options;
    public final ArrayList<org.andengine.opengl.c.a.a.a.b> sources = new ArrayList<org.andengine.opengl.c.a.a.a.b>();
    public boolean built, loaded;

    public c(org.andengine.opengl.c.TextureManager manager, int width, int height) {
        this(manager, width, height, null);
    }

    public c(org.andengine.opengl.c.TextureManager manager, int width, int height, org.andengine.opengl.c.f options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    /** Packs the sources. */
    public void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.f {
        // Only marks it built; the engine packs here and may throw.
        built = true;
    }

    /** Loads the texture. */
    public void f() {
        loaded = true;
    }
}
