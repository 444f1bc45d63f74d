package co.jaldera.livewallpaper.ld347087.download2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;

public final class DownloadReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.d("Default", "收到消息咯~~！");
		String fileName = intent.getStringExtra("_displayName");
		String downloadUrl = intent.getStringExtra("_downUrl");
		String savePath = intent.getStringExtra("_savePath");
		DownloadDialog dialog = new DownloadDialog(context, fileName, downloadUrl, savePath);
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.setListener(new DownloadReceiverCallback(this, context, savePath));
		dialog.show();
	}
}
