/*
 * Makes ActAdvice's submit button clickable again with black text and toasts the given string
 * resource. It serves success and failure alike, so only the message tells the user which one
 * happened.
 */
package co.jaldera.livewallpaper.ld347087.advice;

import android.graphics.Color;
import android.widget.Toast;

final class EnableSubmitTask implements Runnable {
	final ActAdvice advice;
	final int messageResId;

	EnableSubmitTask(ActAdvice advice, int messageResId) {
		this.advice = advice;
		this.messageResId = messageResId;
	}

	@Override
	public final void run() {
		advice.submitButton.setClickable(true);
		advice.submitButton.setTextColor(Color.BLACK);
		Toast.makeText(advice, advice.getString(messageResId),
				Toast.LENGTH_SHORT).show();
	}
}
