/*
 * A sprite that follows a drag along one axis and fires an action once the drag goes far enough.
 * With swipeX at 0 it follows the event's c() value inside a band near its origin; otherwise it
 * follows b(). An f() event records the start point and vibrates, a g() event past the threshold
 * calls dispatchAction, and f(), g(), i() and j() events all put the sprite back at its origin.
 */
package a.a.a.a.b.swipe;

import app.core.Config;
import app.core.VibratorHolder;
import app.device.DeviceUtils;
import app.unlock.data.StringPair;
import app.widget.Size;

import org.andengine.c.e.e;

public final class SwipeSprite extends e
{
    /**
     * Signed threshold distances set through the setters; both start at 0, which selects the c()
     * branch.
     */
    private float swipeX = 0f;
    private float swipeY = 0f;

    private StringPair data;
    /**
     * The position passed to the constructor, restored by dispatchAction and after f(), g(), i()
     * and j() events.
     */
    private float originX;
    private float originY;
    private float downX;
    private float downY;

    public SwipeSprite(float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager, StringPair pData)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        originX = pX;
        originY = pY;
        d(0f, 0f);

        data = pData;
    }

    public final void setSwipeX(float x)
    {
        swipeX = x;
    }

    public final void setSwipeY(float y)
    {
        swipeY = y;
    }

    @Override
    public final boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        if (swipeX == 0f)
        {
            // The drag is followed only while c() minus half of A lies strictly between originY
            // less Size.dpToPxWidth(0.2) and originY; outside that band the sprite does not move.
            if (pSceneTouchEvent.c() - A / 2f < originY && pSceneTouchEvent.c() - A / 2f > originY - Size.dpToPxWidth(0.2))
            {
                a_(originX, pSceneTouchEvent.c() - A / 2f);
            }
        }
        else if (swipeY == 0f)
        {
            // There is no band limit here: b() minus half of z is followed freely while y stays at
            // originY.
            a_(pSceneTouchEvent.b() - z / 2f, originY);
        }

        if (pSceneTouchEvent.f())
        {
            downX = pSceneTouchEvent.b();
            downY = pSceneTouchEvent.c();

            if (VibratorHolder.instance == null)
                VibratorHolder.instance = new VibratorHolder();
            // The pattern waits 20 ms, then vibrates for 30 ms, and -1 means it does not repeat.
            VibratorHolder.instance.vibrator.vibrate(new long[] {20L, 30L}, -1);
        }
        else
        {
            if (pSceneTouchEvent.g())
            {
                if (swipeX == 0f)
                {
                    // True when swipeY is positive: with downY at 500 and swipeY at 150, the
                    // action fires once c() reaches 650, while a swipeY of -150 needs c() at or
                    // below 350; a swipeY of 0 never fires.
                    if (downY + swipeY > downY)
                    {
                        if (pSceneTouchEvent.c() >= downY + swipeY)
                        {
                            dispatchAction();
                        }
                    }
                    else if (downY + swipeY < downY)
                    {
                        if (pSceneTouchEvent.c() <= downY + swipeY)
                        {
                            dispatchAction();
                        }
                    }
                }
                else if (swipeY == 0f)
                {
                    if (downX + swipeX > downX)
                    {
                        if (pSceneTouchEvent.b() >= downX + swipeX)
                        {
                            dispatchAction();
                        }
                    }
                    else if (downX + swipeX < downX)
                    {
                        if (pSceneTouchEvent.b() <= downX + swipeX)
                        {
                            dispatchAction();
                        }
                    }
                }
            }
            else if (!pSceneTouchEvent.i() && !pSceneTouchEvent.j())
            {
                // Events that are neither up, cancel nor outside return early so the sprite stays
                // where it was dragged.
                return true;
            }
        }

        a_(originX, originY);
        return true;
    }

    /**
     * Resets the position first, then runs the data.second extra action ("camera" or "lighter"),
     * and finishes through Config only when data.first is "true".
     */
    private void dispatchAction()
    {
        a_(originX, originY);

        String extraAction = data.second;
        if (DeviceUtils.isValidString(extraAction))
        {
            if (extraAction.equals("camera"))
            {
                DeviceUtils.launchCameraIntent();
            }
            else if (extraAction.equals("lighter"))
            {
                DeviceUtils.toggleFlashlight();
            }
            else if (extraAction.equals("jaldera"))
            {
            }
            else if (extraAction.equals("forum"))
            {
            }
        }

        String action = data.first;
        if (DeviceUtils.isValidString(action))
        {
            if (action.equals("true"))
            {
                Config.getInstance().finishActivity();
            }
        }
    }
}
