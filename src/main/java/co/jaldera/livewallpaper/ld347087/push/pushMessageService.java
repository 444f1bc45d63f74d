package co.jaldera.livewallpaper.ld347087.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送服务: started by the settings screen; the app gives it no work of its own.
 */
public class pushMessageService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound, so there is no binder.
		return null;
	}
}
