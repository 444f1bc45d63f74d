/*
 * Parses a single pDuration attribute when the element is read and passes it to a new c on each
 * createModifier call.
 */
package a.a.a.a.b.modifier;

import org.andengine.c.a.c;
import org.andengine.c.a.i;
import org.jdom2.Element;

public final class DelayModifier extends ModifierBase
{
    private float duration;

    public DelayModifier()
    {

    }

    public DelayModifier(Element e)
    {
        this.duration = Float
                .valueOf(e.getAttributeValue("pDuration"));
    }

    @Override
    public i createModifier()
    {
        return new c(duration);
    }

}
