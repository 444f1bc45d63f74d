package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class k extends i {
    public final i modifier;

    /** Loops its modifier for ever. */
    public k(i modifier) {
        super(Float.POSITIVE_INFINITY);
        this.modifier = modifier;
    }

    @Override
    public void c() {
        super.c();
        modifier.c();
    }

    @Override
    public float onUpdate(float seconds, Object item) {
        float used = 0;
        while (used < seconds) {
            float step = modifier.onUpdate(seconds - used, item);
            used += step;
            if (!modifier.isFinished()) {
                break;
            }
            modifier.c();
            if (step == 0) {
                break;
            }
        }
        return seconds;
    }
}
