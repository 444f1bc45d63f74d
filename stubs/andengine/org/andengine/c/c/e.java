package org.andengine.c.c;

import java.util.ArrayList;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class e {
    public final ArrayList<org.andengine.c.Entity> children = new ArrayList<org.andengine.c.Entity>();
    public final ArrayList<d> touchAreas = new ArrayList<d>();
    public final ArrayList<org.andengine.b.b.c.b> timers = new ArrayList<org.andengine.b.b.c.b>();
    public org.andengine.c.c.a.d background;
    public c touchListener;
    public boolean bindAreaOnDown;
    private d boundArea;

    /** Registers a touch area. */
    public void a(d area) {
        touchAreas.add(area);
    }

    /** Binds a touch to the area that took its down event until it ends. */
    public void y() {
        bindAreaOnDown = true;
    }

    /** Background. */
    public void a(org.andengine.c.c.a.d background) {
        this.background = background;
    }

    /** Registers a timer. */
    public void a(org.andengine.b.b.c.b timer) {
        timers.add(timer);
    }

    /** Attaches a child. */
    public void b(org.andengine.c.Entity child) {
        child.parent = this;
        children.add(child);
    }

    public void setOnSceneTouchListener(c listener) {
        touchListener = listener;
    }

    public synchronized void onUpdate(float seconds) {
        for (org.andengine.b.b.c.b timer : new ArrayList<org.andengine.b.b.c.b>(timers)) {
            timer.onUpdate(seconds);
        }
        for (org.andengine.c.Entity child : new ArrayList<org.andengine.c.Entity>(children)) {
            child.onUpdate(seconds);
        }
    }

    /** A touch reaches the scene's listener, then each touch area whose bounds hold it. */
    public synchronized void onTouch(org.andengine.input.a.a_2 event) {
        // The listener goes first here; AndEngine asks the touch areas first and calls it only
        // when none handles the touch.
        if (touchListener != null) {
            touchListener.a(event);
        }
        if (boundArea != null) {
            boundArea.dispatch(event);
            if (event.g() || event.i()) {
                boundArea = null;
            }
            return;
        }
        for (d area : new ArrayList<d>(touchAreas)) {
            if (area.contains(event.b(), event.c())) {
                area.dispatch(event);
                if (bindAreaOnDown && event.f()) {
                    boundArea = area;
                    return;
                }
            }
        }
    }
}
