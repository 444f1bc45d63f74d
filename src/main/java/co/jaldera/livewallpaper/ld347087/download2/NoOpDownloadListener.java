package co.jaldera.livewallpaper.ld347087.download2;

/**
 * Every event is ignored.
 */
final class NoOpDownloadListener implements DownloadListener {
	@Override
	public final void onInterrupted() {
		// 没有受到监听需求的子体，可直接使用该实现辅助
	}

	@Override
	public final void onNetworkError() {
		// 没有受到监听需求的子体，可直接使用该实现辅助
	}

	@Override
	public final void onComplete() {
		// 没有受到监听需求的子体，可直接使用该实现辅助
	}
}
