package co.jaldera.livewallpaper.ld347087.download2;

import co.jaldera.livewallpaper.ld347087.R;

final class ProgressUpdateTask implements Runnable {
	final DownloadDialog dialog;
	final String text;
	final int percent;
	
	ProgressUpdateTask(DownloadDialog dialog, String text, int percent) {
		this.dialog = dialog;
		this.text = text;
		this.percent = percent;
	}
	
	@Override
	public final void run() {
		dialog.sizeText.setText(text);
		dialog.progressBar.setProgress(percent);
		dialog.percentText.setText(String.valueOf(percent) + "%");
		dialog.actionButton.setText(R.string.dialog_download_downBtn_state_downloading);
	}
}
