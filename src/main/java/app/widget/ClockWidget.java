/*
 * Widget for a clock, read from an optional "clock" child element. The constructor copies the
 * position, font, format, size, color, width and height attributes as raw strings, or marks the
 * widget disabled when the child is absent. update ignores the other widget, so merging documents
 * never changes a clock.
 */
package app.widget;

import org.jdom2.Element;

public final class ClockWidget extends Widget {
    private String x;
    private String y;
    private String font;
    private String format;
    private String size;
    private String color;
    private String width;
    private String height;

    /**
     * Leaves disabled false and every attribute null.
     */
    public ClockWidget() {
    }

    public ClockWidget(Element element) {
        Element clock = element.getChild("clock");
        if (clock != null) {
            String x = clock.getAttributeValue("x");
            String y = clock.getAttributeValue("y");
            String font = clock.getAttributeValue("font");
            String format = clock.getAttributeValue("format");
            String color = clock.getAttributeValue("color");
            String size = clock.getAttributeValue("size");
            String width = clock.getAttributeValue("width");
            String height = clock.getAttributeValue("height");
            this.x = x;
            this.y = y;
            this.font = font;
            this.format = format;
            this.size = size;
            this.color = color;
            this.width = width;
            this.height = height;
            this.disabled = false;
        } else {
            this.disabled = true;
        }
    }

    @Override
    public final void update(Widget other) {
    }
}
