package org.andengine.c.b;

import java.util.ArrayList;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 extends org.andengine.c.Entity {
    public final org.andengine.c.b.a.b emitter;
    public final float minRate, maxRate;
    public final int maxParticles;
    public final org.andengine.opengl.c.c.b region;
    public final ArrayList<org.andengine.c.b.b.i> initializers = new ArrayList<org.andengine.c.b.b.i>();
    public final ArrayList<org.andengine.c.b.c.g> modifiers = new ArrayList<org.andengine.c.b.c.g>();
    public int resets;

    /**
     * Spawns no particles, unlike AndEngine's system, which emits between the rates.
     */
    public a_2(org.andengine.c.b.a.b emitter, float minRate, float maxRate, int maxParticles,
            org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferManager) {
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxParticles = maxParticles;
        this.region = region;
    }

    public void a(org.andengine.c.b.b.i initializer) {
        initializers.add(initializer);
    }

    public void a(org.andengine.c.b.c.g modifier) {
        modifiers.add(modifier);
    }

    /** Emitter. */
    public org.andengine.c.b.a.b y() {
        return emitter;
    }

    /** Starts emitting again from the emitter. */
    public void l() {
        resets++;
    }
}
