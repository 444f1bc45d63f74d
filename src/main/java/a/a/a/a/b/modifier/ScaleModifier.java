/*
 * Describes a scale animation whose from and to factors are multiplied by a screen-to-reference
 * ratio each time createModifier runs, while the pScaleCenterX and pScaleCenterY pivots are used
 * as given. The ratio is worked out again on every call from the sizes Config reports then.
 */
package a.a.a.a.b.modifier;

import app.core.Config;
import app.device.DeviceUtils;

import org.andengine.c.a.i;
import org.andengine.c.a.w;
import org.jdom2.Element;

public final class ScaleModifier extends ModifierBase
{
    private float duration, fromScaleX, fromScaleY, toScaleX, toScaleY;
    /**
     * Pivots default to 0 when their attributes fail DeviceUtils.isValidString.
     */
    private float pivotX = 0, pivotY = 0;
    private String refWidth, refHeight;

    public ScaleModifier()
    {

    }

    public ScaleModifier(Element e, String refWidth, String refHeight)
    {
        float duration = Float
                .valueOf(e.getAttributeValue("pDuration"));
        float fromScaleX = Float.valueOf(e
                .getAttributeValue("pFromScaleX"));
        float toScaleX = Float.valueOf(e.getAttributeValue("pToScaleX"));
        float fromScaleY = Float.valueOf(e
                .getAttributeValue("pFromScaleY"));
        float toScaleY = Float.valueOf(e.getAttributeValue("pToScaleY"));
        this.refWidth = refWidth;
        this.refHeight = refHeight;
        String scaleCenterX = e.getAttributeValue("pScaleCenterX");
        String scaleCenterY = e.getAttributeValue("pScaleCenterY");
        if (DeviceUtils.isValidString(scaleCenterX))
        {
            pivotX = Float.valueOf(scaleCenterX);
        }

        if (DeviceUtils.isValidString(scaleCenterY))
        {
            pivotY = Float.valueOf(scaleCenterY);
        }

        this.duration = duration;
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
    }

    @Override
    public i createModifier()
    {
        float scale = 1.0f;

        String refWidth = this.refWidth;
        String refHeight = this.refHeight;

        // Without a valid refWidth the scale stays 1 and the factors pass through unchanged; with
        // one, refHeight must parse as well.
        if (DeviceUtils.isValidString(refWidth))
        {
            float screenWidth = Config.getInstance().getScreenWidth();
            float screenHeight = Config.getInstance().getScreenHeight();
            float refScaleX = screenWidth
                    / Float.valueOf(refWidth);
            float refScaleY = screenHeight
                    / Float.valueOf(refHeight);

            // The larger ratio wins: a 1080 by 1920 screen against a 720 by 1280 reference gives
            // 1.5 for both, so a factor of 2 becomes 3.
            scale = refScaleX;

            if (refScaleY > refScaleX)
            {
                scale = refScaleY;
            }
        }

        // Arguments are grouped per axis: from and to X first, then from and to Y.
        return new w(duration, fromScaleX * scale, toScaleX * scale, fromScaleY * scale,
                toScaleY * scale, pivotX, pivotY);
    }
}
