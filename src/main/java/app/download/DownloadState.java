package app.download;

/**
 * 下载状态; stored as its ordinal plus one, the codes that DownloadInfo.fromCursor reads.
 */
public enum DownloadState {
    /**
     * The order fixes the stored codes, so new states go at the end.
     */
    Error,
    Downloading,
    Complete,
    Pause,
    Waiting
}
