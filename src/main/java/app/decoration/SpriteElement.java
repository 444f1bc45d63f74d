/*
 * Carries one decoration sprite's id, name, resource path, x and y strings and reference size, and
 * reports itself as ElementType.Sprite to consumers of Provider items.
 */
package app.decoration;

import app.core.Config;
import app.widget.ElementType;
import app.widget.Provider;

/**
 * A class to hold the sprite element
 * 
 */
public final class SpriteElement implements Provider {
    
    private String id, name;
    public String path;
    public String refWidth;
    public String x, y;
    public String refHeight;
    
    public SpriteElement() {
    }
    
    public SpriteElement(String id, String name, String src, String x, String y) {
        this.id = id;
        this.name = name;
        // A null src produces the resource path ending in the text null.
        this.path = Config.defaultResourcePath + src;
        this.x = x;
        this.y = y;
    }

    @Override
    public final ElementType getElementType() {
        return ElementType.Sprite;
    }
}
