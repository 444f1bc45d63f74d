/*
 * Stores pX and pY as fractions of the screen and turns them into pixel offsets for an l only at
 * createModifier time, using the sizes Config reports then.
 */
package a.a.a.a.b.modifier;

import app.core.Config;

import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.jdom2.Element;

public final class MoveByModifier extends ModifierBase
{
    private float duration, x, y;

    public MoveByModifier()
    {

    }

    public MoveByModifier(Element e)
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
        // With x = 0.25 and a width of 720, the offset is 180.
        float offsetX = x * Config.getInstance().getScreenWidth();
        float offsetY = y * Config.getInstance().getScreenHeight();

        return new l(duration, offsetX, offsetY);
    }
}
