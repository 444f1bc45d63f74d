/*
 * No-op DownloadListener behind DownloadListener.EMPTY_LISTENER; every callback ignores its
 * argument, so callers can notify without null checks.
 */
package app.download2;

import app.download.DownloadInfo;

final class EmptyDownloadListener implements DownloadListener {
    @Override
    public void onStart(DownloadInfo info) {
    }

    @Override
    public void onProgress(DownloadInfo info) {
    }

    @Override
    public void onComplete(DownloadInfo info) {
    }

    @Override
    public void onFailure(DownloadInfo info) {
    }

    @Override
    public void onPause(DownloadInfo info) {
    }

    @Override
    public void onCancel(DownloadInfo info) {

    }
}
