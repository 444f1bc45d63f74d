package org.andengine.b.b.c;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public interface a_2 {
    /** Called each time the timer's interval has passed. */
    void a();
}
