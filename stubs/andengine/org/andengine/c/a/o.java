package org.andengine.c.a;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class o extends i {
    public final i[] modifiers;

    /** Runs its modifiers together. */
    public o(i[] modifiers) {
        // Duration stays 0 here; AndEngine uses the longest modifier's.
        super(0);
        this.modifiers = modifiers;
    }

    @Override
    public void c() {
        super.c();
        for (i modifier : modifiers) {
            modifier.c();
        }
    }

    @Override
    public float onUpdate(float seconds, Object item) {
        if (finished) {
            return 0;
        }
        float used = 0;
        boolean all = true;
        for (i modifier : modifiers) {
            used = Math.max(used, modifier.onUpdate(seconds, item));
            all &= modifier.isFinished();
        }
        if (all) {
            finish(item);
        }
        return used;
    }
}
