package co.jaldera.livewallpaper.ld347087.download2;

public interface ConfirmListener {
	public static final ConfirmListener DEFAULT = new NoOpConfirmListener();
	
	public void onConfirm();
	
	public void onCancel();
}
