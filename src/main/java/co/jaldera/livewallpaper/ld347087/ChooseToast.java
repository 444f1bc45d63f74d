/*
 * Runnable that shows a long toast near the bottom of the screen, using a custom layout that
 * carries the given message. WallpaperSetter posts it to its activity's UI thread.
 */
package co.jaldera.livewallpaper.ld347087;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class ChooseToast implements Runnable {
	final WallpaperSetter owner;
	final String message ;
	
	ChooseToast(WallpaperSetter owner , String message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void run() {
		// The layout is inflated with a null parent because the toast, not a view hierarchy, holds
		// the view.
		View view = owner.activity.getLayoutInflater().inflate(R.layout.toast_wallpaper_choosepaper, null);
		TextView txt = ((TextView) view.findViewById(R.id.message));
		txt.setText(message);
		Toast toast = new Toast(owner.activity);
		toast.setGravity(Gravity.BOTTOM, 0, 80);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
	}

}
