/*
 * Parses a target position given as screen fractions and scales it by Config's current width and
 * height on each createModifier call before creating an n.
 */
package a.a.a.a.b.modifier;

import app.core.Config;

import org.andengine.c.a.i;
import org.andengine.c.a.n;
import org.jdom2.Element;

public final class MoveToModifier extends ModifierBase
{
    private float duration, x, y;

    public MoveToModifier()
    {

    }

    public MoveToModifier(Element e)
    {
        float duration = Float
                .valueOf(e.getAttributeValue("pDuration"));
        float x = Float.valueOf(e.getAttributeValue("pX"));
        float y = Float.valueOf(e.getAttributeValue("pY"));
        this.duration = duration;
        this.x = x;
        this.y = y;
    }

    @Override
    public i createModifier()
    {
        // For example, x = 0.5 and y = 0.1 on a 1080 by 1920 screen give a target of 540, 192.
        float toX = x * Config.getInstance().getScreenWidth();
        float toY = y * Config.getInstance().getScreenHeight();
        return new n(duration, toX, toY);
    }
}
