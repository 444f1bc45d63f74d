/*
 * Parses the duration and the start and end skew on both axes from an XML element and passes them
 * unscaled to an aa, unlike the move and scale descriptions, which adjust for screen size.
 */
package a.a.a.a.b.modifier;

import org.andengine.c.a.aa;
import org.andengine.c.a.i;
import org.jdom2.Element;

public final class SkewModifier extends ModifierBase
{
    private float duration, fromSkewX, fromSkewY, toSkewX, toSkewY;

    public SkewModifier()
    {

    }

    public SkewModifier(Element e)
    {
        float duration = Float
                .valueOf(e.getAttributeValue("pDuration"));
        float fromSkewX = Float.valueOf(e
                .getAttributeValue("pFromSkewX"));
        float toSkewX = Float.valueOf(e.getAttributeValue("pToSkewX"));
        float fromSkewY = Float.valueOf(e
                .getAttributeValue("pFromSkewY"));
        float toSkewY = Float.valueOf(e.getAttributeValue("pToSkewY"));

        this.duration = duration;
        this.fromSkewX = fromSkewX;
        this.toSkewX = toSkewX;
        this.fromSkewY = fromSkewY;
        this.toSkewY = toSkewY;
    }

    @Override
    public i createModifier()
    {
        // Order is fromSkewX, toSkewX, fromSkewY, toSkewY, grouped by axis rather than in field
        // declaration order.
        return new aa(duration, fromSkewX, toSkewX, fromSkewY,
                toSkewY);
    }
}
