/*
 * Turns the child elements of a path element into a t holding pixel coordinates. Each x and y
 * fraction is scaled by the Config screen size once, at construction, and that same t is reused
 * for every p that createModifier creates.
 */
package a.a.a.a.b.modifier;

import java.util.List;

import app.core.Config;

import org.andengine.c.a.i;
import org.andengine.c.a.p;
import org.andengine.c.a.t;
import org.jdom2.Element;

public final class PathModifier extends ModifierBase
{
    private t path;
    private float duration;

    public PathModifier()
    {

    }

    public PathModifier(Element e)
    {
        float duration = Float
                .valueOf(e.getAttributeValue("pDuration"));

        // Every child element is treated as a point and needs numeric x and y attributes, and
        // document order sets the point order.
        List points = e.getChildren();
        int size = points.size();
        t path = new t(size);

        for (Element point : (List<Element>) points)
        {
            float x = Float.valueOf(point.getAttributeValue("x"));
            float y = Float.valueOf(point.getAttributeValue("y"));

            float pX = x * Config.getInstance().getScreenWidth();
            float pY = y * Config.getInstance().getScreenHeight();
            path.a[path.c] = pX;
            path.b[path.c] = pY;
            path.c++;
            path.d = true;
        }

        this.path = path;
        this.duration = duration;
    }

    @Override
    public i createModifier()
    {
        return new p(duration, path);
    }
}
