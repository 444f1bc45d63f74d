/*
 * Kinds of element a Provider can report: sprite, effect or text.
 */
package app.widget;

public enum ElementType {
    Sprite,
    Effect,
    Text
}
