/*
 * Describes a rotation from pFromRotation to pToRotation over pDuration, with an optional pivot.
 * The pivot values are multiplied once, in the constructor, by a screen-to-reference scale, so
 * every u built later uses pivots fitted to the screen Config reported at load time.
 */
package a.a.a.a.b.modifier;

import app.core.Config;
import app.device.DeviceUtils;

import org.andengine.c.a.i;
import org.andengine.c.a.u;
import org.jdom2.Element;

public final class RotationModifier extends ModifierBase
{
    private float duration, fromRotation, toRotation;
    /**
     * A pivot stays 0 when its attribute fails DeviceUtils.isValidString.
     */
    private float pivotX = 0, pivotY = 0;
    private String refWidth, refHeight;

    public RotationModifier()
    {

    }

    public RotationModifier(Element e, String refWidth, String refHeight)
    {
        float duration = Float
                .valueOf(e.getAttributeValue("pDuration"));
        float fromRotation = Float.valueOf(e
                .getAttributeValue("pFromRotation"));
        float toRotation = Float.valueOf(e
                .getAttributeValue("pToRotation"));
        // These must be set before computeScale is called below, because it reads them.
        this.refWidth = refWidth;
        this.refHeight = refHeight;
        String rotationCenterX = e.getAttributeValue("pRotationCenterX");
        String rotationCenterY = e.getAttributeValue("pRotationCenterY");

        if (DeviceUtils.isValidString(rotationCenterX))
        {
            pivotX = Float.valueOf(rotationCenterX) * computeScale();
        }

        if (DeviceUtils.isValidString(rotationCenterY))
        {
            pivotY = Float.valueOf(rotationCenterY) * computeScale();
        }

        this.duration = duration;
        this.fromRotation = fromRotation;
        this.toRotation = toRotation;
    }

    /**
     * Returns the larger of the width and height ratios between the Config screen and the
     * reference size, or 1 when refWidth is not valid; when refWidth is valid, refHeight must
     * parse too. For a 1080 by 1920 screen and a 720 by 1200 reference, the ratios are 1.5 and
     * 1.6, so 1.6 is returned.
     */
    private float computeScale()
    {
        String refWidth = this.refWidth;
        String refHeight = this.refHeight;
        float newScaleX = 1, newScaleY = 1;
        float newScale = 1;

        if (DeviceUtils.isValidString(refWidth))
        {
            float screenWidth = Config.getInstance().getScreenWidth();
            float screenHeight = Config.getInstance().getScreenHeight();
            newScaleX = screenWidth
                    / Float.valueOf(refWidth);
            newScaleY = screenHeight
                    / Float.valueOf(refHeight);

            newScale = newScaleX;

            if (newScaleY > newScaleX)
            {
                newScale = newScaleY;
            }
        }
        return newScale;
    }

    @Override
    public final i createModifier()
    {
        return new u(duration, fromRotation, toRotation, pivotX, pivotY);
    }
}
