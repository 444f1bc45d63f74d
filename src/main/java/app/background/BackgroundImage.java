/*
 * Reads one background layer's width, height and source from an XML element and later turns it
 * into a scaled sprite wrapped in a g object. The path is built once in the constructor, and
 * createSprite returns null when no file exists at that path.
 */
package app.background;

import app.core.Config;

import java.io.File;

import org.andengine.c.c.a.g;
import org.andengine.c.e.e;
import org.andengine.opengl.c.a.a.a.b;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.a.b.a.f;
import org.andengine.opengl.c.c.d;
import org.jdom2.Element;

/**
 * An image layer for scene background.
 * 
 */
public final class BackgroundImage {

    private String path, height, width;

    public BackgroundImage(Element element) {

        if (element != null) {

            String width = element.getAttributeValue("width");
            String height = element.getAttributeValue("height");
            String src = element.getAttributeValue("src");

            this.height = height;
            this.width = width;

            // A missing src attribute yields the resource path followed by the text null, because
            // Java string concatenation turns null into that word.
            this.path = Config.defaultResourcePath + src;
        }
    }

    public final g createSprite(org.andengine.b.a_2 pEngine) {

        g bg = null;
        File f = new File(this.path);

        if (f.exists()) {
            b bitmap = b.a(f);
            // width and height must hold integer strings here; a missing attribute makes
            // Integer.valueOf throw NumberFormatException.
            c texture = new c(pEngine.g(), Integer.valueOf(this.width), Integer.valueOf(this.height));
            d region = org.andengine.opengl.c.a.a.b.a(texture, bitmap);

            try {
                texture.a(new org.andengine.opengl.c.a.b.a.a_2());
            } catch (f exc) {
                exc.printStackTrace();
            }

            texture.f();

            e sprite = new e(0, 0, region, pEngine.f());
            sprite.d(0, 0);
            
            float width = Float.valueOf(this.width);
            float height = Float.valueOf(this.height);
    		float cameraWidth = pEngine.e().e();
    		float cameraHeight = pEngine.e().f();
    		
    		// Taking the larger ratio covers both axes: for cameraWidth 720, cameraHeight 1280 and
    		// a 1080 by 1080 image, w is about 0.67 and h about 1.19, so scale 1.19 gives roughly
    		// 1280 by 1280.
    		float w = cameraWidth / width;
    		float h = cameraHeight / height;
    		float scale = h > w ? h : w;
            sprite.d(scale);
            bg = new g(sprite);

            sprite.b_();
        }

        return bg;
    }
}
