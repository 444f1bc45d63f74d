package org.andengine.c.e;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 extends e {
    /** The animation's frames, set before it is started with a listener. */
    public final Frames F = new Frames();
    /** The animation running now, its listener and its time so far in milliseconds. */
    public Frames running;
    public b_2 listener;
    private float elapsed;

    public a_2(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferManager) {
        super(pX, pY, region, vertexBufferManager);
    }

    /** Tile count. */
    public int I() {
        return ((org.andengine.opengl.c.c.c) region).tileCount;
    }

    /** Animates tiles first to last, looping or once. */
    public void a(long[] durations, int first, int last, boolean loop) {
        Frames frames = new Frames();
        frames.a(durations, first, last, loop ? -1 : 0);
        start(frames, null);
    }

    /** Animates all tiles in a loop. */
    public void a(long[] durations) {
        a(durations, 0, I() - 1, true);
    }

    /** Animates all tiles in a loop, each for the same time. */
    public void a(long duration) {
        long[] durations = new long[I()];
        java.util.Arrays.fill(durations, duration);
        a(durations);
    }

    /** Animates F's frames, then tells the listener. */
    public void a(b_2 listener) {
        Frames frames = new Frames();
        frames.a(F.durations, F.first, F.last, F.loops);
        start(frames, listener);
    }

    private void start(Frames frames, b_2 listener) {
        this.running = frames;
        this.listener = listener;
        this.elapsed = 0;
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        // This stub only times the run for the listener and never changes the shown tile, unlike
        // AndEngine.
        if (running == null || running.loops < 0) {
            return;
        }
        elapsed += seconds * 1000;
        if (elapsed >= running.total() * (running.loops + 1)) {
            b_2 ended = listener;
            running = null;
            listener = null;
            if (ended != null) {
                ended.a();
            }
        }
    }

    /** Frame durations, first and last tile and loop count (-1: for ever, 0: once). */
    public static class Frames {
        public long[] durations;
        public int first, last, loops;

        public void a(long[] durations, int first, int last, int loops) {
            this.durations = durations;
            this.first = first;
            this.last = last;
            this.loops = loops;
        }

        long total() {
            long total = 0;
            if (durations != null) {
                for (long duration : durations) {
                    total += duration;
                }
            }
            return total;
        }
    }
}
