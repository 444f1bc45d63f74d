/*
 * Reads start and end positions as screen fractions and scales all four by the Config screen size
 * when createModifier runs, so one description fits whatever size Config reports at that moment.
 */
package a.a.a.a.b.modifier;

import app.core.Config;

import org.andengine.c.a.i;
import org.andengine.c.a.m;
import org.jdom2.Element;

public final class MoveFromToModifier extends ModifierBase
{
    private float duration, fromX, fromY, toX, toY;

    public MoveFromToModifier()
    {

    }

    public MoveFromToModifier(Element e)
    {
        float duration = Float
                .valueOf(e.getAttributeValue("pDuration"));
        float fromX = Float.valueOf(e.getAttributeValue("pFromX"));
        float fromY = Float.valueOf(e.getAttributeValue("pFromY"));
        float toX = Float.valueOf(e.getAttributeValue("pToX"));
        float toY = Float.valueOf(e.getAttributeValue("pToY"));
        this.duration = duration;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public i createModifier()
    {
        float fromX = this.fromX * Config.getInstance().getScreenWidth();
        float fromY = this.fromY * Config.getInstance().getScreenHeight();
        float toX = this.toX * Config.getInstance().getScreenWidth();
        float toY = this.toY * Config.getInstance().getScreenHeight();
        // Arguments go in the order fromX, toX, fromY, toY, grouped by axis rather than by
        // endpoint.
        return new m(duration, fromX, toX, fromY, toY);
    }
}
