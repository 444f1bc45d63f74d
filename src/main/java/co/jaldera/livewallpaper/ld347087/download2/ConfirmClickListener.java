package co.jaldera.livewallpaper.ld347087.download2;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	
	ConfirmClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		dialog.listener.onConfirm();
	}
}
