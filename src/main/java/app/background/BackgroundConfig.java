package app.background;

import app.device.DeviceUtils;
import app.widget.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom2.Element;

/**
 * A configuration to hold background Definition.
 * 
 */
public final class BackgroundConfig extends Widget {

    public String type;
    public String duration;
    public ArrayList layers;
    public ArrayList parallaxLayers;

    public BackgroundConfig(Element element) {

        // Only the first "background" child is read; without one the widget is marked disabled to
        // mean the section is absent.
        Element backgroundElement = element.getChild("background");

        if (backgroundElement != null) {
            String type = backgroundElement.getAttributeValue("type");
            this.type = type;
            this.duration = backgroundElement.getAttributeValue("duration");

            // An empty or invalid type means plain image layers; a valid type other than
            // AutoParallaxBackground fills neither list yet leaves disabled unchanged.
            if (DeviceUtils.isValidString(type)) {
                if (type.equals("AutoParallaxBackground")) {
                    List children = backgroundElement.getChildren();
                    ArrayList layers = new ArrayList();

                    for (Iterator iter = children.iterator(); iter.hasNext();) {
                        Element backgroundImage = (Element) iter.next();
                        ParallaxLayer parallaxLayer = new ParallaxLayer(backgroundImage);
                        layers.add(parallaxLayer);
                    }

                    this.parallaxLayers = layers;
                    // Setting disabled to false records that this config holds a background
                    // definition.
                    this.disabled = false;
                }
            } else {
                List children = backgroundElement.getChildren();
                ArrayList layers = new ArrayList();

                for (Iterator iter = children.iterator(); iter.hasNext();) {
                    Element backgroundImage = (Element) iter.next();
                    BackgroundImage bgLayer = new BackgroundImage(backgroundImage);
                    layers.add(bgLayer);
                }

                this.layers = layers;
                this.disabled = false;
            }

        } else {
            this.disabled = true;
        }

    }

    /**
     * Copies only the plain image layers and duration; type and parallax layers stay as they were.
     * The lists are shared, not copied.
     */
    @Override
    public final void update(Widget config) {

        BackgroundConfig source = (BackgroundConfig) config;

        this.layers = source.layers;
        this.duration = source.duration;
        this.disabled = false;
    }

    public final boolean isNotAutoParallax() {

        // True when type is missing or any value other than AutoParallaxBackground.
        return !(DeviceUtils.isValidString(type) && type.equals("AutoParallaxBackground"));
    }
}
