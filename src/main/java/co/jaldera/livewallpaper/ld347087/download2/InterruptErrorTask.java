package co.jaldera.livewallpaper.ld347087.download2;

import android.widget.Toast;

import co.jaldera.livewallpaper.ld347087.R;

final class InterruptErrorTask implements Runnable {
	final DownloadDialog dialog;
	
	InterruptErrorTask(DownloadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		dialog.dismiss();
		Toast.makeText(dialog.context, R.string.dialog_download_error_interrupt, Toast.LENGTH_SHORT).show();
		dialog.listener.onInterrupted();
	}
}
