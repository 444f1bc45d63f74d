/*
 * Runnable, posted to the UI thread by DeviceUtils.toggleFlashlight, that switches the torch using
 * DeviceUtils' shared camera and flag. When off, it opens the camera, sets torch flash mode and
 * starts preview. When on, it stops preview and releases the camera.
 */
package app.device;

import android.hardware.Camera;

final class FlashlightToggleTask implements Runnable {

		@Override
		public final void run() {
			try {
				if (!DeviceUtils.flashlightOn) {
					DeviceUtils.camera = Camera.open();
					Camera.Parameters params = DeviceUtils.camera.getParameters();
					params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					DeviceUtils.camera.setParameters(params);
					DeviceUtils.camera.startPreview();
					// The flag is set only after every step succeeds, so a failure leaves it false
					// and the catch below applies.
					DeviceUtils.flashlightOn = true;
				} else {
					DeviceUtils.camera.stopPreview();
					DeviceUtils.camera.release();
					DeviceUtils.flashlightOn = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A camera opened for the torch that could not be lit is released again.
				if (!DeviceUtils.flashlightOn && DeviceUtils.camera != null) {
					DeviceUtils.camera.release();
				}
			}
		}
	};
