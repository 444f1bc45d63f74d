/*
 * One parsed event for ModifierSprite: its type plus an optional modifier and animation.
 */
package app.widget;

public final class ModifierEntry {
    org.andengine.c.a.i modifier;
    AnimationData animation;
    String type;
}
