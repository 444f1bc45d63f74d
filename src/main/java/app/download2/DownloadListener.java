/*
 * Callbacks for each stage of a download, each given the shared DownloadInfo; EMPTY_LISTENER
 * ignores them all.
 */
package app.download2;

import app.download.DownloadInfo;

public interface DownloadListener {
    DownloadListener EMPTY_LISTENER = new EmptyDownloadListener();

    void onStart(DownloadInfo info);
    void onProgress(DownloadInfo info);
    void onComplete(DownloadInfo info);
    void onFailure(DownloadInfo info);
    void onPause(DownloadInfo info);
    void onCancel(DownloadInfo info);
}
