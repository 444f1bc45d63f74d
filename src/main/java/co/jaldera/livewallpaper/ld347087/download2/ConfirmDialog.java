package co.jaldera.livewallpaper.ld347087.download2;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import co.jaldera.livewallpaper.ld347087.R;

public final class ConfirmDialog extends Dialog {
	private Context context;
	private String message;
	boolean confirmed, locked = true;
	ConfirmListener listener = ConfirmListener.DEFAULT;
	
	public ConfirmDialog(Context context, String message) {
		super(context, R.style.DialogTransparent);
		this.context = context;
		this.message = message;
		this.confirmed = false;
		
		setContentView(R.layout.dialog_basic);
		
		Button confirm = (Button) findViewById(R.id.btn_confirm);
		confirm.setOnClickListener(new ConfirmClickListener(this));
		Button cancel = (Button) findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new CancelClickListener(this));
		
		TextView contentTxt = (TextView) findViewById(R.id.contentTxt);
		contentTxt.setText(this.message);
	}
	
	public final void setListener(ConfirmListener listener) {
		if (null != listener) {
			this.listener = listener; 
		}
	}
	
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:
			if(!locked) {
				this.dismiss();
				this.listener.onCancel();
			}
			return locked;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
