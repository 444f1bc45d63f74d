/*
 * Sends one feedback submission. It first tells the listener that sending has begun, then checks
 * for a network connection. Without a connection it reports failure at once; otherwise it queues a
 * StringLoadTask on the shared download executor. That task loads the FeedbackRequest URL and
 * hands the response to SubmitResponseHandler, which reports the outcome to the same listener.
 */
package co.jaldera.livewallpaper.ld347087.advice;

import app.device2.DeviceInfo;
import app.download2.DownloadExecutor;
import app.download2.StringCallback;
import app.download2.StringLoadTask;

import android.app.Activity;

import co.jaldera.livewallpaper.ld347087.R;

public final class AdviceSubmitter {

	DeviceInfo networkInfo;
	Activity activity;
	StringCallback callback = new SubmitResponseHandler(this);
	AdviceListener listener;
	
	public AdviceSubmitter(Activity activity,AdviceListener listener) {
		this.activity=activity;
		this.listener=listener;
		this.networkInfo=DeviceInfo.getInstance(activity);
	}

    final void submit(String suggestion, String contact) {
           	listener.onSubmitStart();
           	if (this.networkInfo.isNetworkConnected()) {
			FeedbackRequest request = new FeedbackRequest(activity, suggestion, contact);
			// The shared executor is created lazily on the first submit and reused for later ones.
			if (DownloadExecutor.INSTANCE == null) {
				DownloadExecutor.INSTANCE = new DownloadExecutor();
			}
			DownloadExecutor downloadExecutor = DownloadExecutor.INSTANCE;
			StringLoadTask task = new StringLoadTask(request, this.callback);
			downloadExecutor.executor.execute(task);
		} else {
			listener.onSubmitFailed(R.string.act_advice_nointernet);
		}
	}
	
}
