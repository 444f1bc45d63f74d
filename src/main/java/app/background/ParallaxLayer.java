/*
 * Copies a parallax layer's attributes from an XML element into public string fields without
 * parsing them; a missing attribute leaves its field null, and a null element leaves every field
 * null.
 */
package app.background;

import app.core.Config;

import org.jdom2.Element;

/**
 * An image layer for parallax background.
 * 
 */
public final class ParallaxLayer {

    public String path;
    public String factor;
    public String x, y;
    public String fitHeight;

    public ParallaxLayer(Element element) {

        if (element != null) {

            String parallaxFactor = element.getAttributeValue("factor");
            String src = element.getAttributeValue("src");

            // src names a folder, so the path points at the Sprite.xml inside it.
            String path = Config.defaultResourcePath + src + "/Sprite.xml";

            String x = element.getAttributeValue("x");
            this.x = x;
            String y = element.getAttributeValue("y");
            this.y = y;
            String fitHeight = element.getAttributeValue("fitHeight");
            this.fitHeight = fitHeight;

            this.factor = parallaxFactor;
            this.path = path;
        }

    }
}
