package org.andengine.f.d;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class b {
    /** The colour of an ARGB int, each channel from 0 to 1. */
    public static a_2 a(int argb) {
        return new a_2((argb >> 16 & 0xff) / 255f, (argb >> 8 & 0xff) / 255f, (argb & 0xff) / 255f,
                (argb >>> 24) / 255f);
    }
}
