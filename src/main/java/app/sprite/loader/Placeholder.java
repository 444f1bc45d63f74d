/*
 * Declares an empty final class with no fields or methods.
 */
package app.sprite.loader;

public final class Placeholder {
}
