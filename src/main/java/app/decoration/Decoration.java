/*
 * Collects the sprite, effect and text children of a decoration element, in document order, into
 * one list of Provider items. Sprites are built here and given the document's width and height as
 * their reference size, while effects and text parse their own elements. update merges another
 * Decoration's items into this one.
 */
package app.decoration;

import app.effect.EffectItem;
import app.widget.Document;
import app.widget.Provider;
import app.widget.Widget;
import app.xml.model.TextItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom2.Element;

/**
 * A configuration to hold scene decoration items.
 *
 */
public final class Decoration extends Widget  {

    /**
     * Holds Provider items and starts empty, so update can append even after the constructor
     * without arguments.
     */
    public ArrayList items = new ArrayList();

    public Decoration() {
    }

    public Decoration(Element element, Document document) {

        // Without a "decoration" child the widget is marked disabled, meaning no decorations were
        // defined.
        Element container = element.getChild("decoration");

        if (container != null) {
            List children = container.getChildren();

            for (Iterator iter = children.iterator(); iter.hasNext();) {
                Element child = (Element) iter.next();
                String name = child.getName();
                // Children with any other tag name are skipped without error.
                if (name.equals("sprite")) {
                    String id = child.getAttributeValue("id");
                    String spriteName = child.getAttributeValue("name");
                    String src = child.getAttributeValue("src");
                    String x = child.getAttributeValue("x");
                    String y = child.getAttributeValue("y");

                    SpriteElement sprite = new SpriteElement(id, spriteName, src, x, y);
                    // The reference size is the document's.
                    sprite.refWidth = document.getWidth();
                    sprite.refHeight = document.getHeight();
                    this.addItem(sprite);
                } else if (name.equals("effect")) {
                    EffectItem effect = new EffectItem(child);
                    this.addItem(effect);
                } else if (name.equals("text")) {
                    TextItem text = new TextItem(child);
                    this.addItem(text);
                }
            }

            this.disabled = false;
        } else {
            this.disabled = true;
        }

    }

    private void addItem(Provider item) {
        items.add(item);
    }
    
    @Override
    public final void update(Widget config) {
        
        Decoration source = (Decoration) config;
        
        // Items are appended, not replaced, so merging the same source twice lists its items
        // twice; config must be a Decoration or the cast throws ClassCastException.
        items.addAll(source.items);
        disabled = false;
    }
}
