/*
 * Reads the server reply as JSON, where a code of 1 means success: the form is re-enabled and the
 * feedback screen closed. Any other code, a missing code key or text that is not JSON falls
 * through to the failure callback with act_advice_fail; for example {"code":0} fails.
 */
package co.jaldera.livewallpaper.ld347087.advice;

import app.download2.StringCallback;

import co.jaldera.livewallpaper.ld347087.R;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitResponseHandler implements StringCallback {
	final AdviceSubmitter submitter;

	SubmitResponseHandler(AdviceSubmitter submitter) {
		this.submitter = submitter;
	}

	@Override
	public final void onResult(String resultString) {

		try {
			int code = new JSONObject(resultString).getInt("code");
			if (code == 1) {
				submitter.listener.onSubmitDone();
				submitter.activity.finish();
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		submitter.listener.onSubmitFailed(R.string.act_advice_fail);
	}
}
