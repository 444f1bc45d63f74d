package co.jaldera.livewallpaper.ld347087;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.database.DownloadDatabase;
import app.download2.DownloadExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ReplacementServer;

/**
 * Base of the tests: the app as its host starts it, with the process-wide singletons cleared
 * after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Each class here holds its instance in a static field of its own type, and those fields are
     * nulled after every test.
     */
    private static final String[] SINGLETONS = {"app.core.Config", "app.download.DownloadManagerImpl",
            "app.database.DownloadDatabase", "co.jaldera.livewallpaper.ld347087.download.DownloadHelper",
            "app.device2.DeviceInfo", "app.device2.SystemNotifier", "app.receiver.PackageRegistry",
            "app.receiver.PackageTracker", "co.jaldera.livewallpaper.ld347087.config.LocaleChecker",
            "co.jaldera.livewallpaper.ld347087.config.ConfigMd5Store", "app.device.SharedWallpaperSettings",
            "app.core.SceneHolder", "app.scene.SceneCache", "app.core.ResourceCache", "app.core.ScheduleState",
            "app.core.VibratorHolder", "app.download2.DefaultHttpClient",
            "co.jaldera.livewallpaper.ld347087.floatview.FloatView"};

    protected ReplacementServer server;

    protected MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the replacement server on the folder and sends the app's HTTP through it. */
    protected ReplacementServer serve(File folder) throws IOException {
        // Port 0 lets the system choose a free port.
        server = ReplacementServer.start(0, folder);
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Cleared again after the test, so later tests do not send traffic through a stopped
        // server.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    protected static File write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    protected static File write(File file, String text) throws IOException {
        return write(file, text.getBytes("UTF-8"));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the database's queued work, such as the task loads at start. */
    protected void flushDatabase() throws Exception {
        // Blocks until the empty task has run on the database executor.
        DownloadDatabase.getInstance(app()).executor.submit(() -> { }).get();
    }

    /** Waits up to ten seconds for the condition, running the main looper meanwhile. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Sleeps and then runs the main looper, so that work posted there can make the
            // condition true.
            Thread.sleep(20);
            idle();
        }
    }

    /** Starts the download threads first: a task handed to a thread that is still starting is neither queued nor active. */
    @Before
    public void startDownloadThreads() {
        // Created here when absent, so its core threads can be started before any download is
        // handed to it.
        if (DownloadExecutor.INSTANCE == null) {
            DownloadExecutor.INSTANCE = new DownloadExecutor();
        }
        ((ThreadPoolExecutor) DownloadExecutor.INSTANCE.executor).prestartAllCoreThreads();
    }

    /** Waits until no download runs, then runs what they posted to the main looper. */
    protected static void awaitDownloads() throws Exception {
        if (DownloadExecutor.INSTANCE != null) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) DownloadExecutor.INSTANCE.executor;
            // Twice, a poll apart: a task just taken from the queue is not counted as active yet.
            for (int n = 0; n < 2; n++) {
                await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
                // A poll apart, so a task that was between the queue and a thread has time to
                // count as active.
                Thread.sleep(20);
            }
        }
        idle();
    }

    @After
    public void clearSingletons() throws Exception {
        // Downloads and database work must finish before the singletons they use are cleared.
        awaitDownloads();
        flushDatabase();
        if (server != null) {
            server.stop();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                // Only static fields that can hold an instance of their own class are cleared;
                // constants of other types stay.
                if (Modifier.isStatic(field.getModifiers()) && field.getType().isAssignableFrom(field.getDeclaringClass())) {
                    field.setAccessible(true);
                    // The instance is closed before the field is nulled, so whatever it holds open
                    // is released.
                    if (field.get(null) instanceof AutoCloseable) {
                        ((AutoCloseable) field.get(null)).close();
                    }
                    field.set(null, null);
                }
            }
        }
    }
}
