/*
 * Lets an element report its kind as an ElementType value.
 */
package app.widget;

public interface Provider {
    ElementType getElementType();
}
