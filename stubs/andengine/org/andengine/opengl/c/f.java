package org.andengine.opengl.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class f {
    /** Texture options the code names. */
    public static final f b = new f(), f = new f();
}
