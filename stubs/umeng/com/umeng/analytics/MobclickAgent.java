package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the analytics SDK (stubs/, see README): a service like an ad service; it sends nothing. */
public class MobclickAgent {
    /**
     * Does nothing here; Umeng's records the session's end.
     */
    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
