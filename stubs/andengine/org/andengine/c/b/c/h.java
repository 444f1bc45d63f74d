package org.andengine.c.b.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class h implements g {
    public final org.andengine.b.a.a_2 camera;

    /** Expires particles that leave the camera. */
    public h(org.andengine.b.a.a_2 camera) {
        this.camera = camera;
    }
}
