package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class y extends i {
    public final i[] modifiers;
    private int index;

    /** Runs its modifiers one after another. */
    public y(i[] modifiers) {
        // Duration stays 0 here; AndEngine sums its modifiers' durations.
        super(0);
        this.modifiers = modifiers;
    }

    @Override
    public void c() {
        super.c();
        index = 0;
        for (i modifier : modifiers) {
            modifier.c();
        }
    }

    @Override
    public float onUpdate(float seconds, Object item) {
        float used = 0;
        while (!finished && index < modifiers.length) {
            used += modifiers[index].onUpdate(seconds - used, item);
            if (!modifiers[index].isFinished()) {
                return used;
            }
            index++;
        }
        if (!finished) {
            finish(item);
        }
        return used;
    }
}
