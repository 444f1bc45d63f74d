package org.andengine.opengl.c.a.a.a;

import java.io.File;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class b {
    public final File file;

    private b(File file) {
        this.file = file;
    }

    /** A bitmap source on a file. */
    public static b a(File file) {
        return new b(file);
    }
}
