/*
 * Handles the install prompt shown from the floating button: confirming opens a DownloadDialog for
 * another app's APK, and cancelling does nothing.
 */
package co.jaldera.livewallpaper.ld347087.floatview;

import android.view.WindowManager;

import co.jaldera.livewallpaper.ld347087.MyApplication;
import co.jaldera.livewallpaper.ld347087.download2.ConfirmListener;
import co.jaldera.livewallpaper.ld347087.download2.DownloadDialog;

final class UpdatePromptListener implements ConfirmListener{
	final FloatView owner;

	UpdatePromptListener(FloatView owner) {
		this.owner = owner;
	}
	
	 @Override
     public final void onConfirm() {
         // Built on the application context, so, like the prompt that led here, it gets a system
         // alert window type.
         DownloadDialog dialog = new DownloadDialog(MyApplication.instance,"示例动态壁纸","http://downloads.wallpaper-service.example/app/showshow.apk","/sdcard/tmp/showshow.apk");
         dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
         dialog.show();
     }

     @Override
     public final void onCancel() {
    	 
     }
}
