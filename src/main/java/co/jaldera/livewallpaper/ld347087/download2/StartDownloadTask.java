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
		if (null != dialog.downloadHelper.queryTask(dialog.taskId, DownloadType.Dialog)) {
			DownloadInfo info = dialog.downloadHelper.queryTask(dialog.taskId, DownloadType.Dialog);
			info.notify = false;
			if (info.state == DownloadState.Downloading || info.state == DownloadState.Pause) {
				dialog.downloadHelper.resumeTask(dialog.taskId, DownloadType.Dialog);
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
			dialog.downloadHelper.deleteTask(dialog.taskId, DownloadType.Dialog);
			dialog.downloadHelper.downloadManager.addTask(info);
			dialog.downloadHelper.resumeTask(dialog.taskId, DownloadType.Dialog);
		}
	}
}
