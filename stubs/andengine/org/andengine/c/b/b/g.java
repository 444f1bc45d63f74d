package org.andengine.c.b.b;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class g extends org.andengine.c.b.Args implements i {
    /** Colour. */
    public g(float minRed, float maxRed, float minGreen, float maxGreen, float minBlue, float maxBlue) {
        super(minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue);
    }
}
