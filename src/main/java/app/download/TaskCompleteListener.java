package app.download;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the finished tasks loaded from the database to the manager.
 */
public final class TaskCompleteListener {
    final DownloadManagerImpl manager;

    TaskCompleteListener(DownloadManagerImpl manager) {
        this.manager = manager;
    }

    public final void onLoaded(List<DownloadInfo> tasks) {
        // Copied into a new copy-on-write list that replaces the old one whole.
        this.manager.finishedTasks = new CopyOnWriteArrayList<DownloadInfo>(tasks);
    }
}
