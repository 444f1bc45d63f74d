package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.download.DownloadInfo;
import app.download.DownloadState;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载任务数据库: one row per task, keyed by id and type; text is stored URL-encoded and the
 * state as the codes DownloadInfo.fromCursor reads.
 */
public final class DownloadDatabase extends SQLiteOpenHelper {
    private static DownloadDatabase instance;
    /**
     * Single thread, so jobs such as SaveTask run one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownloadDatabase(Context context) {
        super(context, "download.db", null, 1);
    }

    public static synchronized DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context, because the instance is static and outlives any activity.
            instance = new DownloadDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key is id and type together, so the same id under two types makes two rows.
        db.execSQL("CREATE TABLE download (id INTEGER, type INTEGER, name TEXT, file_url TEXT, icon_url TEXT,"
                + " size INTEGER, size_loaded INTEGER, time INTEGER, save_path TEXT, extra TEXT, extra2 TEXT,"
                + " extra3 TEXT, state INTEGER, PRIMARY KEY (id, type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the task, or replaces the row it already has. */
    public synchronized void save(DownloadInfo info) {
        // A row with the same id and type is deleted first, then the new one is inserted.
        getWritableDatabase().replace("download", null, toValues(info));
    }

    public synchronized void update(DownloadInfo info) {
        // Changes nothing when the task was never saved.
        getWritableDatabase().update("download", toValues(info), "id = ? AND type = ?", keyOf(info));
    }

    public synchronized void delete(DownloadInfo info) {
        getWritableDatabase().delete("download", "id = ? AND type = ?", keyOf(info));
    }

    /** The finished tasks, or the unfinished ones. */
    public synchronized List<DownloadInfo> loadTasks(boolean complete) {
        List<DownloadInfo> tasks = new ArrayList<DownloadInfo>();
        // Complete is stored as 3; false returns every other code.
        Cursor cursor = getReadableDatabase().query("download", null, complete ? "state = ?" : "state <> ?",
                new String[] {String.valueOf(DownloadState.Complete.ordinal() + 1)}, null, null, null);
        while (cursor.moveToNext()) {
            DownloadInfo info = DownloadInfo.fromCursor(cursor);
            // Rows that fromCursor cannot read come back as null and are left out.
            if (info != null) {
                tasks.add(info);
            }
        }
        cursor.close();
        return tasks;
    }

    private static String[] keyOf(DownloadInfo info) {
        return new String[] {String.valueOf(info.taskId), String.valueOf(info.type)};
    }

    private static ContentValues toValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.taskId);
        values.put("type", info.type);
        values.put("name", encode(info.name));
        values.put("file_url", encode(info.url));
        values.put("icon_url", encode(info.iconUrl));
        values.put("size", info.totalSize);
        values.put("size_loaded", info.currentSize);
        values.put("time", info.lastModified);
        values.put("save_path", encode(info.savePath));
        values.put("extra", encode(info.extra));
        values.put("extra2", encode(info.extra2));
        values.put("extra3", encode(info.extra3));
        // Error 1, Downloading 2, Complete 3, Pause 4, Waiting 5; reordering DownloadState changes
        // what saved rows mean.
        values.put("state", info.state.ordinal() + 1);
        return values;
    }

    private static String encode(String text) {
        // Null stays NULL; otherwise form encoding, so "a&b c" is stored as "a%26b+c".
        return text == null ? null : URLEncoder.encode(text);
    }
}
