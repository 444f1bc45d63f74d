package app.download;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the unfinished tasks loaded from the database to the manager.
 */
public final class TaskLoadListener {
    final DownloadManagerImpl manager;

    TaskLoadListener(DownloadManagerImpl manager) {
        this.manager = manager;
    }

    public final void onLoaded(List<DownloadInfo> tasks) {
        // Replaces the manager's task list with a copy-on-write copy.
        this.manager.tasks = new CopyOnWriteArrayList<DownloadInfo>(tasks);
    }
}
