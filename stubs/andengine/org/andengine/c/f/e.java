package org.andengine.c.f;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class e extends c {
    public final float charactersPerSecond;
    public final boolean reverse;

    public e(org.andengine.f.a_2 align, float charactersPerSecond, boolean reverse) {
        super(align);
        this.charactersPerSecond = charactersPerSecond;
        this.reverse = reverse;
    }
}
