package app.sprite.event;

/**
 * One click event of a sprite, as Sprite.xml gives it; every value is kept as read.
 */
public final class SpriteEvent {
    public String type;
    public String modifierPath;
    public String targetName;
    public String action;
    public String firstFrame;
    public String lastFrame;
    /**
     * Counts, frames and flags stay text; nothing here parses them.
     */
    public String loopCount;
    public String frameDurations;
    public String removePrevious;

    public SpriteEvent(String type, String modifierPath) {
        this.type = type;
        this.modifierPath = modifierPath;
    }
}
