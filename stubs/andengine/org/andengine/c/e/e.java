package org.andengine.c.e;

import java.util.ArrayList;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class e extends org.andengine.c.Entity implements org.andengine.c.c.d {
    public float posX, posY;
    /** Width and height. */
    public float z, A;
    public float rotation, rotationCenterX, rotationCenterY;
    public float scale = 1, scaleCenterX, scaleCenterY;
    public int blendSource, blendDestination;
    /** Registered modifiers. */
    public final ArrayList<org.andengine.c.a.i> k = new ArrayList<org.andengine.c.a.i>();
    public final org.andengine.opengl.c.c.b region;

    public e(float pX, float pY, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferManager) {
        this.posX = pX;
        this.posY = pY;
        this.region = region;
        this.z = region.width;
        this.A = region.height;
    }

    /** Position. */
    public void a_(float x, float y) {
        posX = x;
        posY = y;
    }

    /** Rotation centre. */
    public void b(float x, float y) {
        rotationCenterX = x;
        rotationCenterY = y;
    }

    /** Rotation. */
    public void c(float rotation) {
        this.rotation = rotation;
    }

    /** Scale centre. */
    public void d(float x, float y) {
        scaleCenterX = x;
        scaleCenterY = y;
    }

    /** Scale. */
    public void d(float scale) {
        this.scale = scale;
    }

    /** Width. */
    public float y() {
        return z;
    }

    /** Height. */
    public float z() {
        return A;
    }

    /** Registers a modifier. */
    public void b(org.andengine.c.a.i modifier) {
        k.add(modifier);
    }

    /** Clears the registered modifiers. */
    public void r() {
        k.clear();
    }

    /** Blend function. */
    public void a(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    /** A touch on the sprite's area. */
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
        return false;
    }

    /** Marks the sprite's buffers as changed: nothing to keep here. */
    public void b_() {
    }

    @Override
    public boolean contains(float x, float y) {
        // Ignores rotation and the scale centre, unlike AndEngine, whose bounds test follows the
        // sprite's full transform.
        return x >= posX && x < posX + z * scale && y >= posY && y < posY + A * scale;
    }

    @Override
    public boolean dispatch(org.andengine.input.a.a_2 event) {
        return a(event, (event.b() - posX) / scale, (event.c() - posY) / scale);
    }

    /** Runs the registered modifiers; a finished one is unregistered. */
    @Override
    public void onUpdate(float seconds) {
        for (org.andengine.c.a.i modifier : new ArrayList<org.andengine.c.a.i>(k)) {
            modifier.onUpdate(seconds, this);
            if (modifier.isFinished()) {
                k.remove(modifier);
            }
        }
    }
}
