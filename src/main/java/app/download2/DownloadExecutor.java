/*
 * Holds a fixed pool of three worker threads for download work.
 */
package app.download2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载执行器
 *
 */
public final class DownloadExecutor {
    /**
     * Starts as null; this class never assigns it.
     */
    public static DownloadExecutor INSTANCE = null;
    public final ExecutorService executor;

    public DownloadExecutor() {
        this.executor = Executors.newFixedThreadPool(3);
    }
}
