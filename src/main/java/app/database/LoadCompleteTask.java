package app.database;

import app.download.TaskCompleteListener;

/**
 * Loads the finished tasks and hands them to the listener.
 */
public final class LoadCompleteTask implements Runnable {
    final DownloadDatabase database;
    final TaskCompleteListener listener;

    public LoadCompleteTask(DownloadDatabase database, TaskCompleteListener listener) {
        this.database = database;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The listener is called on whatever thread runs this task.
        this.listener.onLoaded(this.database.loadTasks(true));
    }
}
