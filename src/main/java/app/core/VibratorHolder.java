/*
 * Fetches the system vibrator through Config's context when constructed, so that context must be
 * set first.
 */
package app.core;

import android.content.Context;
import android.os.Vibrator;

public final class VibratorHolder {
    public static VibratorHolder instance;
    public Vibrator vibrator = (Vibrator) Config.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
}
