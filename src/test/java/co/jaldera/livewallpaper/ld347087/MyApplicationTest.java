package co.jaldera.livewallpaper.ld347087;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Base64;

import app.core.Config;
import app.download.DownloadInfo;
import app.download2.DownloadListener;
import co.jaldera.livewallpaper.ld347087.download.DownloadType;
import co.jaldera.livewallpaper.ld347087.download2.DownloadDialog;
import co.jaldera.livewallpaper.ld347087.download2.DownloadReceiver;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The app start and the download notifications. */
public class MyApplicationTest extends AppTest {

    /**
     * The app's start fills the request params that server calls carry, points Config at this
     * app's files folder and builds the download helper the other tests reach through.
     */
    @Test
    public void startSetsDeviceParamsConfigAndSharedDownloadListener() {
        MyApplication app = app();
        HashMap params = app.getRequestParams();
        assertEquals(app.getPackageName(), params.get("cid"));
        assertEquals("1", params.get("version"));
        assertEquals(URLEncoder.encode(Build.MODEL), params.get("dev"));
        assertNotNull(params.get("imsi"));
        String mac = (String) params.get("mac");
        // cert is the mac's bytes in Base64 with NO_WRAP, so even a long value stays on one line
        // with no trailing newline.
        assertEquals(new String(Base64.encode(mac.getBytes(), Base64.NO_WRAP)), params.get("cert"));
        assertSame(app, Config.getInstance().getContext());
        // rootPath ends with a slash, so the paths below it are joined by plain concatenation, as
        // defaultResourcePath is.
        assertEquals(app.getFilesDir() + "/", Config.rootPath);
        assertEquals(Config.rootPath + "ldengine/wallpaper/resource/", Config.defaultResourcePath);
        assertNotNull(app.getDownloadHelper());
    }

    /**
     * The task id is the name's hash, and the save path and URL both end in the name, so one name
     * gives one task.
     */
    private DownloadInfo task(String name, DownloadType type) {
        DownloadInfo info = new DownloadInfo(name.hashCode(), name, "/x/" + name, "http://download.example/" + name,
                null, type.ordinal(), "md5sum", "", "");
        // 50 of 200 bytes written, so a progress event shows 50 * 100 / 200 = 25%.
        info.totalSize = 200;
        info.currentSize = 50;
        return info;
    }

    @Test
    public void downloadEventsBecomeNotifications() throws Exception {
        MyApplication app = app();
        // The helper's manager is also the app's shared DownloadListener, so calling it here
        // stands in for the download events.
        DownloadListener manager = (DownloadListener) app.getDownloadHelper().downloadManager;
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        DownloadInfo apk = task("theme.apk", DownloadType.Apk);
        manager.onStart(apk);
        // Notifications are keyed by the task's hashCode, so each event replaces that task's one
        // notification.
        Notification started = shadowOf(notifications).getNotification(apk.hashCode());
        assertEquals(app.getString(R.string.notification_download_state_start_title, "theme.apk"),
                shadowOf(started).getContentTitle());

        manager.onProgress(apk);
        Notification progress = shadowOf(notifications).getNotification(apk.hashCode());
        assertEquals(app.getString(R.string.notification_download_state_downloading_content, "25%"),
                shadowOf(progress).getContentText());
        // An Apk task's progress notification opens nothing when tapped.
        assertNull(progress.contentIntent);

        // A dialog's download reopens its dialog through DownloadReceiver when tapped.
        DownloadInfo dialog = task("wallpaper", DownloadType.Dialog);
        manager.onProgress(dialog);
        Intent tap = shadowOf(shadowOf(notifications).getNotification(dialog.hashCode()).contentIntent).getSavedIntent();
        assertEquals(DownloadReceiver.class.getName(), tap.getComponent().getClassName());
        assertEquals("/x/wallpaper", tap.getStringExtra("_savePath"));
        assertEquals("http://download.example/wallpaper", tap.getStringExtra("_downUrl"));
        // Offline, so that the reopened dialog's download ends at once and writes nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        flushDatabase();
        new DownloadReceiver().onReceive(app, tap);
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened instanceof DownloadDialog && reopened.isShowing());
        // The offline dialog closes itself, so waiting here keeps it from outliving the test.
        await(() -> !reopened.isShowing());

        manager.onComplete(apk);
        assertEquals(app.getString(R.string.notification_download_state_complete_title, "theme.apk"),
                shadowOf(shadowOf(notifications).getNotification(apk.hashCode())).getContentTitle());

        manager.onFailure(dialog);
        assertEquals(app.getString(R.string.notification_download_state_error_title, "wallpaper"),
                shadowOf(shadowOf(notifications).getNotification(dialog.hashCode())).getContentTitle());
        // A failed task is deleted, and ShowShow is told.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The delete broadcast is the last one sent, and it carries the task id as a long extra.
        Intent deleted = broadcasts.get(broadcasts.size() - 1);
        assertEquals("co.jaldera.showshow.ACTION.DELETE_DOWNLOAD_TASK", deleted.getAction());
        assertEquals(dialog.taskId, deleted.getLongExtra("_data", 0));

        // A pause removes the task's notification instead of updating it.
        manager.onPause(apk);
        assertNull(shadowOf(notifications).getNotification(apk.hashCode()));
    }

    /**
     * A finished config.xml task keeps its md5 under configMd5 in the Setting preferences.
     */
    @Test
    public void finishedConfigDownloadStoresItsMd5AndSilentTasksCancel() {
        MyApplication app = app();
        DownloadListener manager = (DownloadListener) app.getDownloadHelper().downloadManager;
        DownloadInfo config = task("config.xml", DownloadType.Dialog);
        // notify false makes the task silent, so its whole run posts no notification.
        config.notify = false;
        manager.onComplete(config);
        assertEquals("md5sum", app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("configMd5", null));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
