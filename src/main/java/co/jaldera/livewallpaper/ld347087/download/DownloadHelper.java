/*
 * Thin wrapper over the app's DownloadManager that names each task by its id and a DownloadType.
 * The type is passed down as the enum's ordinal. Deleting a task also sends a broadcast carrying
 * the id and the type, so other components can react to the removal.
 */
package co.jaldera.livewallpaper.ld347087.download;

import app.download.DownloadInfo;
import app.download.DownloadManager;
import app.download.DownloadManagerImpl;
import app.download2.DownloadListener;

import android.content.Context;
import android.content.Intent;

public final class DownloadHelper {

    public static DownloadHelper instance;
    private final Context context;
    public final DownloadManager downloadManager;

    
    public DownloadHelper(Context context) {
        this.context = context;
        this.downloadManager = DownloadManagerImpl.getInstance(context);
    }
    public final void resumeTask(long id, DownloadType type) {
		// Ordinal mapping: Apk is 0 and Dialog is 1; DownloadType.fromTask turns the stored int
		// back into the enum.
		this.downloadManager.resumeTask(id, type.ordinal());
	}
	
	public final void addListener(DownloadListener listener) {
		this.downloadManager.addListener(listener);
	}
		
	public final DownloadInfo queryTask(long id, DownloadType type) {
		return this.downloadManager.getTask(id, type.ordinal());
	}
	
	public final void deleteTask(long id, DownloadType type){
		this.downloadManager.deleteTask(id, type.ordinal());
		Intent deleteDownloadTask = new Intent();
        deleteDownloadTask.setAction("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK");
        deleteDownloadTask.putExtra("_data", id);
        // The enum goes in as a Serializable extra, so receivers read it with
        // getSerializableExtra.
        deleteDownloadTask.putExtra("_type", type);
        this.context.sendBroadcast(deleteDownloadTask);
	}
	
	
}
