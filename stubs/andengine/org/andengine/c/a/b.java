package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class b extends i {
    public final org.andengine.f.d.a_2 from, to;

    /** Colour from, to. */
    public b(float d, org.andengine.f.d.a_2 from, org.andengine.f.d.a_2 to) {
        super(d);
        this.from = from;
        this.to = to;
    }
}
