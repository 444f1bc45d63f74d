/*
 * Opens the system screen that applies this app's live wallpaper service. When the direct route is
 * unavailable, it falls back to the generic live wallpaper chooser plus a toast telling the user
 * what to pick. The held activity is also what ChooseToast and SetWallpaperToast use to inflate
 * and show their toasts.
 */
package co.jaldera.livewallpaper.ld347087;

import app.device2.DeviceInfo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import co.jaldera.livewallpaper.ld347087.wallpaper.LDLivewWallpaperService;

public final class WallpaperSetter{
	Activity activity;
	
	public WallpaperSetter(Activity activity){
		this.activity = activity;
	}

	private void showToast(String s) {
		// Posted to the UI thread so the toast can be shown even if this is called off it.
		activity.runOnUiThread(new ChooseToast(this, s));
	}

	private void openWallpaperChooser(){
		Intent intent = new Intent(); 
		intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");  
		activity.startActivity(intent); 
	}
	
	
	final void setLiveWallpaper() {
		// From API 16 the CHANGE_LIVE_WALLPAPER action names LDLivewWallpaperService as the
		// component to apply; below that, the code goes straight to the chooser.
		if(DeviceInfo.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN){
		     try{ 
		        Intent intent = new Intent(); 
		        intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");  
		        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, LDLivewWallpaperService.class));  
		        activity.startActivity(intent); 

			}catch(Exception e){ 
				// An Exception or Error from startActivity, such as no activity handling the
				// action, opens the chooser and returns before the success toast is shown.
				e.printStackTrace();
				openWallpaperChooser();
				showToast(activity.getString(R.string.ldwallpaper_choose));
				return;
			}catch(Error error){
				error.printStackTrace();
				openWallpaperChooser();
				showToast(activity.getString(R.string.ldwallpaper_choose));
				return;
			  }
			 
			try {
				// Reached only after the change screen started, so this toast accompanies the
				// direct route.
				activity.runOnUiThread(new SetWallpaperToast(this));
			} catch (Exception e) {
				openWallpaperChooser();
				showToast(activity.getString(R.string.ldwallpaper_choose));
			}
		}
		else{
			openWallpaperChooser();
			showToast(activity.getString(R.string.ldwallpaper_choose));
		}

	}
}
