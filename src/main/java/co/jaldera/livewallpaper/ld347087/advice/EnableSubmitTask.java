package co.jaldera.livewallpaper.ld347087.advice;

import android.graphics.Color;
import android.widget.Toast;

import co.jaldera.livewallpaper.ld347087.R;

final class EnableSubmitTask implements Runnable {
	final ActAdvice advice;

	EnableSubmitTask(ActAdvice advice) {
		this.advice = advice;
	}

	@Override
	public final void run() {
		advice.submitButton.setClickable(true);
		advice.submitButton.setTextColor(Color.BLACK);
		Toast.makeText(advice, advice.getString(R.string.act_advice_msg),
				Toast.LENGTH_SHORT).show();
	}
}
