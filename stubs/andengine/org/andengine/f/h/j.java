package org.andengine.f.h;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public interface j {
    /** The modifier started on the item. */
    void a(Object item);

    /** The modifier finished on the item. */
    void a(h modifier, Object item);
}
