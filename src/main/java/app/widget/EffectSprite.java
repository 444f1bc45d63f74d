/*
 * Touch-driven sprite that steps through a list of SpriteEvents. setEvents loads one modifier per
 * "modifier" event through ModifierLoader. Each touch that a(event, x, y) accepts takes the event
 * at the current index and may forward the touch to a named sprite from SceneCache. For a
 * "modifier" event it then calls r, passes that event's modifier to b and calls its c, and finally
 * advances the index.
 */
package app.widget;

import app.scene.SceneCache;
import app.device.DeviceUtils;
import app.sprite.event.SpriteEvent;
import app.sprite.loader.ModifierLoader;
import a.a.a.a.b.modifier.ModifierBase;

import java.util.ArrayList;
import java.util.Iterator;

public final class EffectSprite extends org.andengine.c.e.e {
    private ArrayList events;
    private ArrayList modifiers;
    /**
     * Index of the next event to handle; reset to 0 once it reaches the list size.
     */
    private int index;
    /**
     * Time of the last handled touch in milliseconds; the starting value 0 lets the first touch
     * through.
     */
    private long lastTouchTime;
    /**
     * Set only through setModifier and restarted by EffectListener; separate from the per-event
     * modifiers list.
     */
    org.andengine.c.a.i currentModifier;

    public EffectSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.index = 0;
        this.lastTouchTime = 0L;
    }

    /**
     * Only "modifier" events get a modifier; other events hold null, so modifiers and events share
     * an index.
     */
    public final void setEvents(ArrayList events, String refWidth, String refHeight) {
        this.events = events;
        // A null or empty list leaves modifiers null, so a() skips all event handling.
        if (this.events != null && this.events.size() > 0) {
            this.modifiers = new ArrayList();
            Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                SpriteEvent spriteEvent = (SpriteEvent) iterator.next();
                if (spriteEvent.type.equals("modifier")) {
                    String modifierPath = spriteEvent.modifierPath;
                    ModifierLoader loader = new ModifierLoader();
                    // Built against the reference width and height passed in, and each modifier
                    // gets its own EffectListener.
                    ModifierBase base = loader.loadModifier(modifierPath, refWidth, refHeight);
                    org.andengine.c.a.i modifier = base.createModifier();
                    modifier.a(new EffectListener(this));
                    this.modifiers.add(modifier);
                } else {
                    this.modifiers.add(null);
                }
            }
        }
    }

    public final void setModifier(org.andengine.c.a.i modifier) {
        this.currentModifier = modifier;
    }

    /**
     * Handles at most one event per window. For example, if the last handled touch was at time T,
     * a touch at T+1.5 s is ignored and one at T+2.5 s is handled.
     */
    @Override
    public final boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        // Touches within two seconds of the last handled one are ignored.
        if (this.modifiers != null && System.currentTimeMillis() - this.lastTouchTime > 2000) {
            this.lastTouchTime = System.currentTimeMillis();
            // Wraps back to the first event after the last one.
            if (this.index >= this.modifiers.size()) {
                this.index = 0;
            }
            // Reads events with the index bounded by modifiers, which works because both lists
            // have the same length.
            SpriteEvent spriteEvent = (SpriteEvent) this.events.get(this.index);
            String name = spriteEvent.targetName;
            String action = spriteEvent.action;
            // A linked sprite only reacts to touches forwarded with the -1000 coordinates.
            if (DeviceUtils.isValidString(action) && action.equals("link") && x != -1000.0f && y != -1000.0f) {
                // This early return skips the super call and leaves the index unchanged, although
                // lastTouchTime has already been updated.
                return false;
            }
            if (DeviceUtils.isValidString(name)) {
                SceneCache cache = SceneCache.getInstance();
                org.andengine.c.e.e target = (org.andengine.c.e.e) cache.spriteCache.get(name);
                if (target != null) {
                    // The target gets the same event object, and because the coordinates are -1000
                    // it handles even a "link" event.
                    target.a(event, -1000.0f, -1000.0f);
                }
            }
            if (spriteEvent.type.equals("modifier")) {
                r();
                // Only modifier events reach this branch, so the entry at this index is never null
                // here.
                org.andengine.c.a.i modifier = (org.andengine.c.a.i) this.modifiers.get(this.index);
                b(modifier);
                modifier.c();
            }
            // Advances for every handled event type, so non-modifier events still take their turn
            // in the cycle.
            this.index++;
        }
        // Reached for both accepted and ignored touches; only the link case above returns earlier.
        return super.a(event, x, y);
    }
}
