/*
 * Converts reference sizes to pixels by multiplying by Config's width or height scale and
 * truncating to an int, so a width scale of 1.5 turns 101 into 151. Instances hold a width and a
 * height and recompute the pixels from the current scales on every getter call, so scale changes
 * apply without rebuilding.
 */
package app.widget;

import app.core.Config;

public final class Size {
    private double heightDp;
    private double widthDp;
    private int pxHeight;
    private int pxWidth;

    public Size() {
        this.heightDp = 0.0d;
        this.widthDp = 0.0d;
    }

    /**
     * Width comes first in the argument list, and strings that cannot be parsed throw
     * NumberFormatException.
     */
    public Size(String widthDp, String heightDp) {
        this.heightDp = Double.valueOf(heightDp);
        this.widthDp = Double.valueOf(widthDp);
    }

    public static int dpToPxWidth(double sizeDp) {
        float scale = Config.getInstance().getWidthScale();
        return (int) (scale * sizeDp);
    }

    public static int dpToPxHeight(String sizeDp) {
        return dpToPxHeight(Double.valueOf(sizeDp).doubleValue());
    }

    private static int dpToPxHeight(double sizeDp) {
        float scale = Config.getInstance().getHeightScale();
        return (int) (scale * sizeDp);
    }

    public static int dpToPxWidth(String sizeDp) {
        return dpToPxWidth(Double.valueOf(sizeDp).doubleValue());
    }

    public final int getPxHeight() {
        this.pxHeight = dpToPxHeight(this.heightDp);
        return this.pxHeight;
    }

    public final int getPxWidth() {
        this.pxWidth = dpToPxWidth(this.widthDp);
        return this.pxWidth;
    }
}
