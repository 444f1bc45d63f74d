package org.andengine.b.b.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class b {
    public final float interval;
    private final a_2 callback;
    private float elapsed;

    public b(float seconds, a_2 callback) {
        this.interval = seconds;
        this.callback = callback;
    }

    /** Fires the callback once for each whole interval passed, then starts again. */
    public void onUpdate(float seconds) {
        elapsed += seconds;
        // This stub fires for every whole interval; AndEngine's two-argument timer fires once.
        while (interval > 0 && elapsed >= interval) {
            elapsed -= interval;
            callback.a();
        }
    }
}
