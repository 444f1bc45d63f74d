/*
 * Keeps the raw pDuration, pFromColor and pToColor strings and parses them only when
 * createModifier builds the org.andengine.c.a.b, so bad values fail at that call, not when the
 * element is read.
 */
package a.a.a.a.b.modifier;

import android.graphics.Color;

import org.andengine.c.a.i;
import org.andengine.f.d.a_2;
import org.andengine.f.d.b;
import org.jdom2.Element;

public final class ColorModifier extends ModifierBase
{
    private String duration, fromColor, toColor;

    public ColorModifier(Element e)
    {
        duration = e.getAttributeValue("pDuration");
        fromColor = e.getAttributeValue("pFromColor");
        toColor = e.getAttributeValue("pToColor");
    }

    @Override
    public i createModifier()
    {
        Float pDuration = Float.valueOf(duration);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", and the resulting int
        // goes to b.a.
        a_2 pFromColor = b.a(Color.parseColor(fromColor));
        a_2 pToColor = b.a(Color.parseColor(toColor));

        return new org.andengine.c.a.b(pDuration, pFromColor, pToColor);
    }

}
