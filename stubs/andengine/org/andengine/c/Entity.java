package org.andengine.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class Entity {
    public Object parent;
    public boolean visible = true;

    /** Whether the entity is attached to a parent. */
    public boolean e() {
        return parent != null;
    }

    /** Visibility. */
    public void a(boolean visible) {
        this.visible = visible;
    }

    /**
     * Empty here; AndEngine's entity updates its handlers, modifiers and children.
     */
    public void onUpdate(float seconds) {
    }
}
