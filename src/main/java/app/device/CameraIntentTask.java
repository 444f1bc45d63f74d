/*
 * Runnable that starts the system image-capture activity from the activity held by Config;
 * DeviceUtils posts it to the UI thread.
 */
package app.device;

import android.content.Intent;

import app.core.Config;

final class CameraIntentTask implements Runnable {

		@Override
		public final void run() {
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			Config.getInstance().getActivity().startActivity(cameraIntent);
		}
	};
