/*
 * Static helpers that post camera and flashlight work to the Config activity's UI thread. They
 * also keep the camera and torch flag that FlashlightToggleTask reads and changes.
 */
package app.device;

import android.app.Activity;
import android.hardware.Camera;

import app.core.Config;

/**
 * 工具类
 */
public final class DeviceUtils {
	static Camera camera = null;
	static boolean flashlightOn = false;

	/*
	 * 启动相机
	 */
	public static void launchCameraIntent() {
		Activity gameActivity = Config.getInstance().getActivity();
		gameActivity.runOnUiThread(new CameraIntentTask());
	}

	public static boolean isValidString(String value) {
		boolean valid = true;

		// Rejects null, empty and any text ending in "null": "abc" passes, but "abcnull" and
		// "null" both fail.
		if (value == null || value.equals("") || value.equals("null")
				|| value.endsWith("null"))
			valid = false;

		return valid;
	}

	/*
	 * 切换手电筒
	 */
	public static void toggleFlashlight() {
		Activity gameActivity = Config.getInstance().getActivity();
		gameActivity.runOnUiThread(new FlashlightToggleTask());
	}

}
