/*
 * Base class for document widgets: a disabled flag and an update from another widget.
 */
package app.widget;

public abstract class Widget {
    public boolean disabled;

    public abstract void update(Widget widget);
}
