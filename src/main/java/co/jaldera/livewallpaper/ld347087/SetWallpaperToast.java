/*
 * Runnable that shows a long toast near the bottom from a fixed layout, with no text set in code.
 * WallpaperSetter posts it after starting the wallpaper change screen.
 */
package co.jaldera.livewallpaper.ld347087;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

final class SetWallpaperToast implements Runnable {
	final WallpaperSetter owner;
	
	SetWallpaperToast(WallpaperSetter owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		View view = owner.activity.getLayoutInflater().inflate(R.layout.toast_wallpaper_settingwallpaper, null);
		Toast toast = new Toast(owner.activity);

		toast.setGravity(Gravity.BOTTOM, 0, 80);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
	}

}
