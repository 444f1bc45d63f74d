package app.database;

import app.download.TaskLoadListener;

/**
 * Loads the unfinished tasks and hands them to the listener.
 */
public final class LoadTasksTask implements Runnable {
    final DownloadDatabase database;
    final TaskLoadListener listener;

    public LoadTasksTask(DownloadDatabase database, TaskLoadListener listener) {
        this.database = database;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Every state but Complete, so Error and Pause are included.
        this.listener.onLoaded(this.database.loadTasks(false));
    }
}
