package co.jaldera.livewallpaper.ld347087.download2;

import co.jaldera.livewallpaper.ld347087.R;

final class PauseButtonTask implements Runnable {
	final DownloadDialog dialog;
	
	PauseButtonTask(DownloadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		dialog.actionButton.setText(dialog.context.getString(R.string.dialog_download_downBtn_state_pause));
	}
}
