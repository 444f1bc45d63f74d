/*
 * Builds an a_2 from the pDuration, pFromAlpha and pToAlpha attributes of an XML element, passing
 * the parsed floats through unchanged.
 */
package a.a.a.a.b.modifier;

import org.andengine.c.a.a_2;
import org.andengine.c.a.i;
import org.jdom2.Element;

public final class AlphaModifier extends ModifierBase
{
    private float duration, fromAlpha, toAlpha;

    public AlphaModifier()
    {

    }

    /**
     * Float.valueOf throws if any of these attributes is missing or not numeric.
     */
    public AlphaModifier(Element e)
    {
        float duration = Float
                .valueOf(e.getAttributeValue("pDuration"));
        float fromAlpha = Float.valueOf(e.getAttributeValue("pFromAlpha"));
        float toAlpha = Float.valueOf(e.getAttributeValue("pToAlpha"));
        this.duration = duration;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public i createModifier()
    {
        return new a_2(duration, fromAlpha, toAlpha);
    }
}
