package app.database;

import app.download.DownloadInfo;

/**
 * Saves a task on the database's executor.
 */
public final class SaveTask implements Runnable {
    final DownloadDatabase database;
    final DownloadInfo info;

    public SaveTask(DownloadDatabase database, DownloadInfo info) {
        this.database = database;
        this.info = info;
    }

    @Override
    public final void run() {
        // A saved row with the same id and type is replaced.
        this.database.save(this.info);
    }
}
