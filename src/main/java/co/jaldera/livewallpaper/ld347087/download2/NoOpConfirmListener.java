package co.jaldera.livewallpaper.ld347087.download2;

final class NoOpConfirmListener implements ConfirmListener {
	@Override
	public final void onConfirm() {
		// 没有受到监听需求的子体，可直接使用该实现辅助
	}
	
	@Override
	public final void onCancel() {
		// 没有受到监听需求的子体，可直接使用该实现辅助
	}
}
