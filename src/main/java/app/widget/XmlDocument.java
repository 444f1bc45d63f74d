/*
 * Document read from an XML element. The constructor takes the width, height and engver attributes
 * as strings and starts with no widgets, which callers then add by name through putWidget. update
 * merges another document into this one by passing each of its enabled widgets to this document's
 * widget of the same name, and skips disabled ones.
 */
package app.widget;

import java.util.Hashtable;
import java.util.Set;

import org.jdom2.Element;

public final class XmlDocument implements Document {
    private Hashtable widgets;
    private String width;
    public String engineVersion;
    private String height;

    public XmlDocument(Element element) {
        this.widgets = new Hashtable();
        String width = element.getAttributeValue("width");
        String height = element.getAttributeValue("height");
        String engver = element.getAttributeValue("engver");
        this.width = width;
        this.height = height;
        this.engineVersion = engver;
    }

    @Override
    public final Widget getWidget(String name) {
        return (Widget) this.widgets.get(name);
    }

    @Override
    public final String getWidth() {
        return this.width;
    }

    @Override
    public final void update(Document other) {
        Hashtable otherWidgets = other.getWidgets();
        for (String name : (Set<String>) otherWidgets.keySet()) {
            Widget otherWidget = (Widget) otherWidgets.get(name);
            if (!otherWidget.disabled) {
                Widget widget = (Widget) this.widgets.get(name);
                widget.update(otherWidget);
            }
        }
    }

    public final void putWidget(String name, Widget widget) {
        this.widgets.put(name, widget);
    }

    @Override
    public final String getHeight() {
        return this.height;
    }

    @Override
    public final Hashtable getWidgets() {
        // Returns the live table rather than a copy, so changes made through it affect this
        // document.
        return this.widgets;
    }
}
