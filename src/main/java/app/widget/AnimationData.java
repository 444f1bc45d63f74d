/*
 * Frame animation settings for one event, parsed by ModifierSprite.setEvents. Unset values keep
 * their defaults: 0 frames, 0 loop count, null durations and removePrevious false.
 */
package app.widget;

public final class AnimationData {
    boolean removePrevious;
    boolean loop;
    int firstFrame;
    int lastFrame;
    long[] frameDurations;
    int loopCount;

    public AnimationData() {
        this.removePrevious = false;
    }

    public AnimationData(int firstFrame, int lastFrame, long[] frameDurations, boolean loop) {
        this.removePrevious = false;
        this.firstFrame = firstFrame;
        this.lastFrame = lastFrame;
        this.frameDurations = frameDurations;
        this.loop = loop;
    }
}
