/*
 * Greys out and disables ActAdvice's submit button; posted to the UI thread when a submission
 * starts.
 */
package co.jaldera.livewallpaper.ld347087.advice;

import android.graphics.Color;

final class DisableSubmitTask implements Runnable {
	final ActAdvice advice;

	DisableSubmitTask(ActAdvice advice) {
		this.advice = advice;
	}

	@Override
	public final void run() {
		advice.submitButton.setClickable(false);
		advice.submitButton.setTextColor(Color.GRAY);
	
	}
}
