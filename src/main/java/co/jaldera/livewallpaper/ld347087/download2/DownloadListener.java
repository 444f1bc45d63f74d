package co.jaldera.livewallpaper.ld347087.download2;

public interface DownloadListener {
	// The downloader can use this empty listener instead of a null value...
	final static DownloadListener DEFAULT = new NoOpDownloadListener();
	
	public void onInterrupted();
	
	public void onNetworkError();
	
	public void onComplete();
}
