package co.jaldera.livewallpaper.ld347087.download2;

import android.content.Context;

import app.receiver.PackageRegistry;

final class DownloadReceiverCallback implements DownloadListener {
	final DownloadReceiver receiver;
	final Context context;
	final String savePath;
	
	DownloadReceiverCallback(DownloadReceiver receiver, Context context, String savePath) {
		this.receiver = receiver;
		this.context = context;
		this.savePath = savePath;
	}
	
	@Override
	public final void onInterrupted() {}
	
	@Override
	public final void onNetworkError() {}
	
	@Override
	public final void onComplete() {
		PackageRegistry.getInstance(context).record(savePath);
	}
}
