package co.jaldera.livewallpaper.ld347087.download2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import app.download.DownloadInfo;
import app.download.DownloadManager;
import app.download.DownloadState;
import co.jaldera.livewallpaper.ld347087.ActSetting;
import co.jaldera.livewallpaper.ld347087.AppTest;
import co.jaldera.livewallpaper.ld347087.R;
import co.jaldera.livewallpaper.ld347087.download.DownloadType;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The download dialog, over the replacement server. */
public class DownloadDialogTest extends AppTest {
    /**
     * A task's id is this name's hashCode, so dialogs with the same name share one task.
     */
    private static final String NAME = "星辰动态壁纸";
    private static final String URL = "http://download.example/app/show/showapp.apk";

    private File served;
    private File save;
    private DownloadManager manager;

    /** The app's own apk, made large enough to download in many steps. */
    private File servedApk(File file) throws Exception {
        // The download must be large enough to take many progress steps. The filler's fixed seed 7
        // makes the file the same on every run.
        Properties config = new Properties();
        // This properties file names the resource apk under android_resource_apk.
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        file.getParentFile().mkdirs();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        ZipFile in = new ZipFile(config.getProperty("android_resource_apk"));
        for (ZipEntry entry : Collections.list(in.entries())) {
            // Each entry is copied into a new ZipEntry that has only its name, so the source's
            // stored sizes and compression don't carry over.
            out.putNextEntry(new ZipEntry(entry.getName()));
            in.getInputStream(entry).transferTo(out);
        }
        in.close();
        out.putNextEntry(new ZipEntry("assets/filler.bin"));
        byte[] filler = new byte[3000000];
        new Random(7).nextBytes(filler);
        out.write(filler);
        out.close();
        return file;
    }

    /** Shows the dialog on a download that stops at its first progress past the start, as a pause would. */
    private DownloadDialog startPausedDownload() throws Exception {
        // The listener is added before show so that the first progress with bytes written pauses
        // the task.
        File site = new File(app().getCacheDir(), "site");
        served = servedApk(new File(site, "app/show/showapp.apk"));
        serve(site);
        save = new File(app().getCacheDir(), "tmp/showshow.apk");
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        flushDatabase();
        manager = app().getDownloadHelper().downloadManager;
        manager.addListener(new PauseOnce(manager));
        DownloadDialog dialog = new DownloadDialog(activity, NAME, URL, save.getPath());
        dialog.show();
        // The pause is set from the download thread, so the test waits on the stored state.
        await(() -> task() != null && task().state == DownloadState.Pause);
        return dialog;
    }

    private DownloadInfo task() {
        // Tasks are looked up by the name's hash and the Dialog type's ordinal, the same key the
        // dialog uses.
        return manager.getTask(NAME.hashCode(), DownloadType.Dialog.ordinal());
    }

    /**
     * Skips the other started activities until an ACTION_VIEW intent, and fails if there is none.
     */
    private Intent installer() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("installer not opened");
    }

    @Test
    public void dialogShowsProgressResumesByButtonAndInstallsWhenDone() throws Exception {
        DownloadDialog dialog = startPausedDownload();
        idle();
        assertEquals(app().getString(R.string.dialog_download_downBtn_state_pause), dialog.actionButton.getText().toString());
        // The size shows megabytes with two decimals, for example 3.25MB.
        assertTrue(dialog.sizeText.getText().toString().matches("\\d+\\.\\d\\dMB"));
        assertEquals(dialog.progressBar.getProgress() + "%", dialog.percentText.getText().toString());

        // These are the bytes kept at the pause, and the resumed request must start from this
        // offset.
        long pausedAt = task().currentSize;
        dialog.actionButton.performClick();
        awaitDownloads();
        assertFalse(dialog.isShowing());
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(save.toPath()));
        // The last request asks for the rest as a range. For example, a pause at 65536 of a
        // 4000000-byte file gives bytes=65536-3999999.
        assertTrue(server.requests.get(server.requests.size() - 1).endsWith(" bytes=" + pausedAt + "-" + (served.length() - 1)));
        Intent install = installer();
        assertEquals(Uri.fromFile(save), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The finished file deleted, the dialog downloads it again.
        save.delete();
        // A deleted finished file doesn't count as done, so the same name downloads it in full
        // again.
        new DownloadDialog(dialog.getContext(), NAME, URL, save.getPath()).show();
        awaitDownloads();
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(save.toPath()));
    }

    @Test
    public void hiddenDialogLeavesTheDownloadToNotifications() throws Exception {
        DownloadDialog dialog = startPausedDownload();
        // Hiding sets the task's notify, so its later events go to notifications.
        dialog.findViewById(R.id.btn_hide).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(task().notify);

        app().getDownloadHelper().resumeTask(NAME.hashCode(), DownloadType.Dialog);
        awaitDownloads();
        assertEquals(DownloadState.Complete, task().state);
        assertEquals(Uri.fromFile(save), installer().getData());
    }

    @Test
    public void serverErrorToastsAndBackTwiceStops() throws Exception {
        // From the empty folder the URL finds nothing. The dialog reports that as a network error
        // and closes.
        serve(new File(app().getCacheDir(), "empty"));
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        flushDatabase();
        DownloadDialog failing = new DownloadDialog(activity, NAME, URL, new File(app().getCacheDir(), "x.apk").getPath());
        failing.show();
        await(() -> !failing.isShowing());
        assertEquals(app().getString(R.string.dialog_download_error_network), ShadowToast.getTextOfLatestToast());

        DownloadDialog dialog = new DownloadDialog(activity, "other", URL, new File(app().getCacheDir(), "y.apk").getPath());
        // The first back press only warns with a toast. The second one stops the download.
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次，将停止下载...", ShadowToast.getTextOfLatestToast());
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // Lets the stop's toast post before it is read.
        idle();
        assertEquals(app().getString(R.string.dialog_download_error_interrupt), ShadowToast.getTextOfLatestToast());
    }

    /** Pauses the task once, at its first progress with bytes written. */
    private static final class PauseOnce implements app.download2.DownloadListener {
        private final DownloadManager manager;
        private boolean done;

        PauseOnce(DownloadManager manager) {
            this.manager = manager;
        }

        @Override
        public void onProgress(DownloadInfo info) {
            // Waiting for currentSize past 0 makes the paused task hold bytes to resume from. done
            // limits it to one pause, so the resumed download runs to the end.
            if (!done && info.currentSize > 0) {
                done = true;
                manager.pauseTask(info.taskId, info.type);
            }
        }

        @Override
        public void onStart(DownloadInfo info) {
        }

        @Override
        public void onComplete(DownloadInfo info) {
        }

        @Override
        public void onFailure(DownloadInfo info) {
        }

        @Override
        public void onPause(DownloadInfo info) {
        }

        @Override
        public void onCancel(DownloadInfo info) {
        }
    }
}
