package co.jaldera.livewallpaper.ld347087.download2;

import android.widget.Toast;

import co.jaldera.livewallpaper.ld347087.R;

final class NetworkErrorTask implements Runnable {
	final DownloadDialog dialog;
	
	NetworkErrorTask(DownloadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		dialog.dismiss();
		Toast.makeText(dialog.context, R.string.dialog_download_error_network, Toast.LENGTH_SHORT).show();
		dialog.listener.onNetworkError();
	}
}
