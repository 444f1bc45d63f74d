package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;

import app.database.DownloadDatabase;
import app.device2.Md5Utils;
import co.jaldera.livewallpaper.ld347087.AppTest;
import co.jaldera.livewallpaper.ld347087.download.DownloadHelper;
import co.jaldera.livewallpaper.ld347087.download.DownloadType;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Download persistence and the rules the downloads rest on. */
public class DownloadPersistenceTest extends AppTest {
    /**
     * The %20 must survive saving, because the stored url is compared with this exact text.
     */
    private static final String URL = "http://download.example/files/theme%20one.bin";

    /** A new download manager, as after a restart of the app, reading the database. */
    private DownloadHelper restart() throws Exception {
        // Clears the manager singleton so the next helper builds a new one from the database.
        ReflectionHelpers.setStaticField(DownloadManagerImpl.class, "instance", null);
        DownloadHelper helper = new DownloadHelper(app());
        flushDatabase();
        return helper;
    }

    @Test
    public void pausedTaskSurvivesRestartResumesWithRangeAndDeletes() throws Exception {
        byte[] data = new byte[300000];
        new Random(3).nextBytes(data);
        File site = new File(app().getCacheDir(), "site");
        write(new File(site, "files/theme one.bin"), data);
        serve(site);
        File save = new File(app().getCacheDir(), "themes/theme one.bin");
        // 1000 bytes are already on disk in the .tmp file, matching currentSize, so the resume
        // asks only for the rest.
        write(new File(save.getPath() + ".tmp"), Arrays.copyOf(data, 1000));
        DownloadInfo paused = new DownloadInfo(7, "theme one", save.getPath(), URL, null, DownloadType.Apk.ordinal(),
                "a&b c", null, "");
        paused.totalSize = data.length;
        paused.currentSize = 1000;
        paused.state = DownloadState.Pause;
        DownloadDatabase.getInstance(app()).save(paused);

        DownloadHelper helper = restart();
        DownloadInfo loaded = helper.queryTask(7, DownloadType.Apk);
        assertEquals(DownloadState.Pause, loaded.state);
        assertEquals(1000, loaded.currentSize);
        assertEquals(URL, loaded.url);
        assertEquals(save.getPath(), loaded.savePath);
        assertEquals("a&b c", loaded.extra);
        assertEquals("", loaded.extra2);

        helper.resumeTask(7, DownloadType.Apk);
        awaitDownloads();
        assertArrayEquals(data, Files.readAllBytes(save.toPath()));
        // 300000 bytes with 1000 held gives the range bytes=1000-299999.
        assertTrue(server.requests.get(0).endsWith(" bytes=1000-" + (data.length - 1)));
        // Complete must be on disk, seen by a new manager, not only in memory.
        assertEquals(DownloadState.Complete, restart().queryTask(7, DownloadType.Apk).state);

        restart().deleteTask(7, DownloadType.Apk);
        assertFalse(save.exists());
        assertTrue(DownloadDatabase.getInstance(app()).loadTasks(true).isEmpty());
        List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
        // The delete broadcast must be the last one sent.
        assertEquals("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void downloadWithoutContentLengthCompletes() throws Exception {
        byte[] data = new byte[5000];
        new Random(5).nextBytes(data);
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            // Length 0 makes the server answer chunked, with no Content-Length.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(data);
            exchange.close();
        });
        chunked.start();
        try {
            flushDatabase();
            DownloadManager manager = app().getDownloadHelper().downloadManager;
            File save = new File(app().getCacheDir(), "c.bin");
            DownloadInfo info = new DownloadInfo(4, "c", save.getPath(), "http://127.0.0.1:" + chunked.getAddress().getPort() + "/c.bin",
                    null, 0, null, null, null);
            manager.addTask(info);
            manager.resumeTask(4, 0);
            awaitDownloads();
            assertEquals(DownloadState.Complete, info.state);
            assertArrayEquals(data, Files.readAllBytes(save.toPath()));
        } finally {
            chunked.stop(0);
        }
    }

    @Test
    public void cursorRowsDecodeWithStateCodes() {
        String[] columns = {"id", "name", "file_url", "size", "time", "size_loaded", "save_path", "extra", "extra2",
                "extra3", "type", "icon_url", "state"};
        DownloadState[] expected = {DownloadState.Error, DownloadState.Downloading, DownloadState.Complete,
                DownloadState.Pause, DownloadState.Waiting, DownloadState.Error};
        // Codes 1 to 5 are ordinal plus one; any other code, here 9, reads as Error.
        int[] codes = {1, 2, 3, 4, 5, 9};
        for (int i = 0; i < codes.length; i++) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // "+" decodes to a space; a null extra reads as "" while a null icon url stays null.
            cursor.addRow(new Object[] {5L, "my+file", "http%3A%2F%2Fh%2Fa", 10L, 1L, 4L, "%2Fs", null, "x%26y", null, 1,
                    null, codes[i]});
            cursor.moveToFirst();
            DownloadInfo info = DownloadInfo.fromCursor(cursor);
            assertEquals(expected[i], info.state);
            assertEquals("my file", info.name);
            assertEquals("http://h/a", info.url);
            assertEquals("/s", info.savePath);
            assertEquals("", info.extra);
            assertEquals("x&y", info.extra2);
            assertNull(info.iconUrl);
        }
        // A cursor without the columns gives null, not an exception.
        assertNull(DownloadInfo.fromCursor(new MatrixCursor(new String[] {"id"})));
    }

    @Test
    public void tasksAreOneByIdAndType() {
        DownloadInfo first = new DownloadInfo(3, "a", "/a", "u", null, 2, null, null, null);
        // Hash and equality go by id and type only; name, path and url don't count.
        assertEquals(30002, first.hashCode());
        assertEquals(first, new DownloadInfo(3, "b", "/b", "v", null, 2, null, null, null));
        assertNotEquals(first, new DownloadInfo(3, "a", "/a", "u", null, 1, null, null, null));
    }

    @Test
    public void offlineTaskPausesWhenStartedAndFailsWhenNot() throws Exception {
        // No active network for the whole test.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        flushDatabase();
        DownloadManager manager = app().getDownloadHelper().downloadManager;
        DownloadInfo started = new DownloadInfo(1, "a", new File(app().getCacheDir(), "a").getPath(), URL, null, 0, null, null, null);
        started.currentSize = 10;
        DownloadInfo fresh = new DownloadInfo(2, "b", new File(app().getCacheDir(), "b").getPath(), URL, null, 0, null, null, null);
        manager.addTask(started);
        manager.addTask(fresh);
        manager.resumeTask(1, 0);
        manager.resumeTask(2, 0);
        awaitDownloads();
        // A task with bytes already loaded pauses offline; one with none fails and is dropped from
        // the manager.
        assertEquals(DownloadState.Pause, started.state);
        assertEquals(DownloadState.Error, fresh.state);
        assertNull(manager.getTask(2, 0));
    }

    @Test
    public void md5OfFilesIsCheckedInHex() throws Exception {
        File file = write(new File(app().getCacheDir(), "abc"), "abc");
        // MD5 of "abc", in lower-case hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.getInstance().computeFileMd5(file));
        // Upper case is accepted; 31 digits are not.
        assertTrue(Md5Utils.getInstance().isMd5("900150983CD24FB0D6963F7D28E17F72"));
        assertFalse(Md5Utils.getInstance().isMd5("900150983cd24fb0d6963f7d28e17f7"));
        assertFalse(Md5Utils.getInstance().isMd5(null));
    }
}
