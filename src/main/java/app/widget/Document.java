/*
 * Widgets keyed by name, reference width and height strings, and merging from another document.
 */
package app.widget;

import java.util.Hashtable;

public interface Document {
    Widget getWidget(String name);

    String getWidth();

    void update(Document document);

    String getHeight();

    Hashtable getWidgets();
}
