package org.andengine.c.a;

import java.util.ArrayList;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public abstract class i implements org.andengine.f.h.h {
    public final float duration;
    /** The constructor's values after the duration, in their order. */
    public final float[] values;
    public final ArrayList<org.andengine.f.h.j> listeners = new ArrayList<org.andengine.f.h.j>();
    protected float elapsed;
    protected boolean started, finished;

    protected i(float duration, float... values) {
        this.duration = duration;
        this.values = values;
    }

    /** Adds a listener. */
    public void a(org.andengine.f.h.j listener) {
        listeners.add(listener);
    }

    /** Resets the modifier so that it runs again from its start. */
    public void c() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Runs the modifier on the item for up to the given time and returns the time it used. */
    public float onUpdate(float seconds, Object item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            for (org.andengine.f.h.j listener : new ArrayList<org.andengine.f.h.j>(listeners)) {
                listener.a(item);
            }
        }
        float used = Math.min(seconds, duration - elapsed);
        elapsed += used;
        if (elapsed >= duration) {
            finish(item);
        }
        return used;
    }

    protected void finish(Object item) {
        finished = true;
        for (org.andengine.f.h.j listener : new ArrayList<org.andengine.f.h.j>(listeners)) {
            listener.a(this, item);
        }
    }
}
