package co.jaldera.livewallpaper.ld347087.download2;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	
	CancelClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		dialog.listener.onCancel();
	}
}
