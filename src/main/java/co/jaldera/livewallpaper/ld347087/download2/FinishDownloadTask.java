package co.jaldera.livewallpaper.ld347087.download2;

import app.receiver.PackageRegistry;

final class FinishDownloadTask implements Runnable {
	final DownloadDialog dialog;
	
	FinishDownloadTask(DownloadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		dialog.dismiss();
		PackageRegistry.getInstance(dialog.context).record(dialog.savePath);
		dialog.listener.onComplete();
	}
}
