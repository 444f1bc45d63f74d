package co.jaldera.livewallpaper.ld347087.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import co.jaldera.livewallpaper.ld347087.MyApplication;
import co.jaldera.livewallpaper.ld347087.floatview.FloatView;

/**
 * 自我保护服务: puts the float button on screen as a system-alert window.
 */
public class DefendService extends Service {
	@Override
	public void onCreate() {
		super.onCreate();
		WindowManager.LayoutParams params = MyApplication.instance.getLayoutParams();
		// Drawn above other apps, which needs the overlay permission.
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		params.format = PixelFormat.RGBA_8888;
		// The window takes no key focus, so input goes to the windows behind it.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// The position counts from the top-left corner.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(new FloatView(getApplicationContext()), params);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
