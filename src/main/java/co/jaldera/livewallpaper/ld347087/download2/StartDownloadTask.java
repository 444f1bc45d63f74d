package co.jaldera.livewallpaper.ld347087.download2;

import java.io.File;

import app.download.DownloadInfo;
import app.download.DownloadState;
import co.jaldera.livewallpaper.ld347087.download.DownloadType;

final class StartDownloadTask implements Runnable {
	final DownloadDialog dialog;
	
	StartDownloadTask(DownloadDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		boolean createTask = true;
		if (null != dialog.downloadManager.queryTask(dialog.taskId, DownloadType.Dialog)) {
			DownloadInfo info = dialog.downloadManager.queryTask(dialog.taskId, DownloadType.Dialog);
			info.notify = false;
			if (info.state == DownloadState.Downloading || info.state == DownloadState.Pause) {
				dialog.downloadManager.pauseTask(dialog.taskId, DownloadType.Dialog);
				createTask = false;
			} else if (info.state == DownloadState.Error) {
				createTask = true;
			} else if (info.state == DownloadState.Complete) {
				if (new File(dialog.savePath).exists()) {
					dialog.finishDownload();
					createTask = false;
				}
			} else {
				createTask = false;
			}
		}
		if (createTask) {
			DownloadInfo info = new DownloadInfo(
					dialog.taskId,
					dialog.fileName,
					dialog.savePath,
					dialog.downloadUrl,
					"http://about:blank/", 
					DownloadType.Dialog.ordinal(),
					"", "", "");
			if (dialog.cancelable) {
				dialog.dismiss();
			} else {
				info.notify = false;
			}
			dialog.downloadManager.deleteTask(dialog.taskId, DownloadType.Dialog);
			dialog.downloadManager.downloadManager.addTask(info);
			dialog.downloadManager.pauseTask(dialog.taskId, DownloadType.Dialog);
		}
	}
}
