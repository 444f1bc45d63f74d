/*
 * Touch-driven sprite whose events can run a modifier, a frame animation, or both. setEvents turns
 * each SpriteEvent into a ModifierEntry, loading modifiers with ModifierLoader and parsing frame
 * settings from strings. On each accepted touch, a(event, x, y) takes the entry at the current
 * index, may forward the touch to a named sprite from SceneCache, then runs the entry's modifier,
 * its animation or both before advancing the index. currentModifier and animationData are set from
 * outside and are used by ModifierListener and AnimationCallback.
 */
package app.widget;

import app.scene.SceneCache;
import app.device.DeviceUtils;
import app.sprite.event.SpriteEvent;
import app.sprite.loader.ModifierLoader;
import a.a.a.a.b.modifier.ModifierBase;

import java.util.ArrayList;
import java.util.Iterator;

public final class ModifierSprite extends org.andengine.c.e.a_2 {
    /**
     * Built in the same order as events, so a single index addresses both lists.
     */
    private ArrayList entries;
    private ArrayList events;
    /**
     * Index of the next entry; wraps to 0 once it reaches the entries size.
     */
    private int index;
    private long lastTouchTime;
    org.andengine.c.a.i currentModifier;
    /**
     * Frame settings that AnimationCallback replays; separate from each entry's own AnimationData.
     */
    AnimationData animationData;

    public ModifierSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.index = 0;
        this.lastTouchTime = 0L;
    }

    /**
     * Parses a comma-separated list of whole numbers, so "100,200,150" gives {100, 200, 150}.
     * Spaces or non-numeric parts throw NumberFormatException.
     */
    private static long[] parseDurations(String durations) {
        String[] parts = durations.split(",");
        int length = parts.length;
        long[] result = new long[length];
        for (int i = 0; i < length; i++) {
            result[i] = Long.valueOf(parts[i]);
        }
        return result;
    }

    public final void setAnimationData(AnimationData data) {
        this.animationData = data;
    }

    public final void setEvents(ArrayList list, String refWidth, String refHeight) {
        this.events = list;
        // A null or empty list leaves entries null, so a() skips all event handling.
        if (this.events != null && this.events.size() > 0) {
            this.entries = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ModifierEntry entry = new ModifierEntry();
                SpriteEvent spriteEvent = (SpriteEvent) iterator.next();
                entry.type = spriteEvent.type;
                // "both" fills both the modifier and the animation. Any other type still adds an
                // entry, but with both left null.
                if (spriteEvent.type.equals("both") || spriteEvent.type.equals("modifier")) {
                    String modifierPath = spriteEvent.modifierPath;
                    ModifierLoader loader = new ModifierLoader();
                    ModifierBase base = loader.loadModifier(modifierPath, refWidth, refHeight);
                    org.andengine.c.a.i modifier = base.createModifier();
                    modifier.a(new ModifierListener(this));
                    entry.modifier = modifier;
                }
                if (spriteEvent.type.equals("both") || spriteEvent.type.equals("animation")) {
                    String firstFrame = spriteEvent.firstFrame;
                    String lastFrame = spriteEvent.lastFrame;
                    String loopCount = spriteEvent.loopCount;
                    String durations = spriteEvent.frameDurations;
                    String removePrevious = spriteEvent.removePrevious;
                    // Each string that DeviceUtils.isValidString rejects leaves the matching field
                    // at its default.
                    AnimationData data = new AnimationData();
                    if (DeviceUtils.isValidString(firstFrame)) {
                        // Non-numeric text here or in the two fields below throws
                        // NumberFormatException and stops setEvents.
                        data.firstFrame = Integer.valueOf(firstFrame);
                    }
                    if (DeviceUtils.isValidString(lastFrame)) {
                        data.lastFrame = Integer.valueOf(lastFrame);
                    }
                    if (DeviceUtils.isValidString(loopCount)) {
                        data.loopCount = Integer.valueOf(loopCount);
                    }
                    if (DeviceUtils.isValidString(durations)) {
                        data.frameDurations = parseDurations(durations);
                    }
                    if (DeviceUtils.isValidString(removePrevious)) {
                        // Boolean.valueOf gives true only for "true", ignoring case; any other
                        // text gives false.
                        data.removePrevious = Boolean.valueOf(removePrevious);
                    }
                    entry.animation = data;
                }
                this.entries.add(entry);
            }
        }
    }

    public final void setModifier(org.andengine.c.a.i modifier) {
        this.currentModifier = modifier;
    }

    @Override
    public final boolean a(org.andengine.input.a.a_2 event, float x, float y) {
        if (this.entries != null) {
            // Touches within two seconds of the last handled one are ignored.
            if (System.currentTimeMillis() - this.lastTouchTime > 2000) {
                this.lastTouchTime = System.currentTimeMillis();
                if (this.index >= this.entries.size()) {
                    this.index = 0;
                }
                // Entries and events are read at the same index, which their matching build order
                // keeps aligned.
                ModifierEntry entry = (ModifierEntry) this.entries.get(this.index);
                String name = ((SpriteEvent) this.events.get(this.index)).targetName;
                String action = ((SpriteEvent) this.events.get(this.index)).action;
                // A linked sprite only reacts to touches forwarded with the -1000 coordinates.
                if (DeviceUtils.isValidString(action) && action.equals("link") && x != -1000.0f && y != -1000.0f) {
                    return false;
                }
                if (DeviceUtils.isValidString(name)) {
                    SceneCache cache = SceneCache.getInstance();
                    org.andengine.c.e.e target = (org.andengine.c.e.e) cache.spriteCache.get(name);
                    if (target != null) {
                        target.a(event, -1000.0f, -1000.0f);
                    }
                }
                if (entry.type.equals("both") || entry.type.equals("modifier")) {
                    r();
                    // Never null here, because setEvents loads a modifier for both "modifier" and
                    // "both" entries.
                    org.andengine.c.a.i modifier = entry.modifier;
                    b(modifier);
                    modifier.c();
                    // For "both", the index advances once, below.
                    if (entry.type.equals("modifier")) {
                        this.index++;
                    }
                }
                if (entry.type.equals("both") || entry.type.equals("animation")) {
                    AnimationData animation = entry.animation;
                    // Removes currentModifier from k before the animation starts, and
                    // AnimationCallback passes it to b again later. When k is null, nothing is
                    // removed.
                    if (animation.removePrevious) {
                        org.andengine.c.a.i previous = this.currentModifier;
                        if (this.k != null) {
                            this.k.remove(previous);
                        }
                    }
                    long[] frameDurations = animation.frameDurations;
                    int firstFrame = animation.firstFrame;
                    int lastFrame = animation.lastFrame;
                    int loopCount = animation.loopCount;
                    // The listener uses this entry's animation only for its removePrevious flag;
                    // the frames it replays come from animationData.
                    AnimationCallback listener = new AnimationCallback(this, animation);
                    // F.a receives the integer loop count, while AnimationCallback later passes
                    // the boolean loop to a.
                    F.a(frameDurations, firstFrame, lastFrame, loopCount);
                    super.a(listener);
                    // Trace for events [modifier, both, animation]: the handled touches at index
                    // 0, 1 and 2 each add exactly one, and the fourth handled touch wraps back to
                    // 0.
                    this.index++;
                }
            }
        }
        // Reached for both accepted and ignored touches; only a "link" entry hit by a direct touch
        // returns earlier.
        return super.a(event, x, y);
    }
}
