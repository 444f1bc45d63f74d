package co.jaldera.livewallpaper.ld347087;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import co.jaldera.livewallpaper.ld347087.download2.DownloadDialog;
import co.jaldera.livewallpaper.ld347087.push.DefendService;
import co.jaldera.livewallpaper.ld347087.push.pushMessageService;
import co.jaldera.livewallpaper.ld347087.wallpaper.LDLivewWallpaperService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The settings screen: set wallpaper, share, get ShowShow, and the settings opened from the wallpaper. */
public class ActSettingTest extends AppTest {
    /**
     * Rows that are shown only in a Chinese locale.
     */
    private static final int[] SHOWSHOW_ROWS = {R.id.laybel_download_diy, R.id.laybel_download_weather,
            R.id.laybel_download_code, R.id.laybel_feedback};

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void screenShowsTitleRowsAndStartsBothServices() {
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        assertEquals(app().getString(R.string.app_name), ((TextView) activity.findViewById(R.id.txtTitlebar)).getText().toString());
        View setWallpaper = activity.findViewById(R.id.laybel_setwallpaper);
        assertEquals(app().getString(R.string.ldwallpaper_label_title_setwallpaper), title(setWallpaper));
        assertEquals(app().getString(R.string.ldwallpaper_label_detail_setwallpaper),
                ((TextView) setWallpaper.findViewById(R.id.item_detail)).getText().toString());
        assertEquals(app().getString(R.string.ldwallpaper_label_title_share), title(activity.findViewById(R.id.laybel_share)));
        for (int id : SHOWSHOW_ROWS) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        // Services start in this order: the push service first, then DefendService.
        assertEquals(pushMessageService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(DefendService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLocaleShowsShowShowRowsAndFeedback() {
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        for (int id : SHOWSHOW_ROWS) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(app().getString(R.string.ldwallpaper_label_title_weather),
                title(activity.findViewById(R.id.laybel_download_weather)));
    }

    @Test
    public void setWallpaperOpensLiveWallpaperPreview() {
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        activity.findViewById(R.id.laybel_setwallpaper).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(new ComponentName(activity, LDLivewWallpaperService.class),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        // A toast goes with the preview.
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void setWallpaperBelowSdk16OrWithoutPreviewOpensChooser() {
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        // An SDK level below 16 takes the chooser path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
        try {
            activity.findViewById(R.id.laybel_setwallpaper).performClick();
        } finally {
            // Restored even when the click throws, so later code sees the normal level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        idle();
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(app().getString(R.string.ldwallpaper_choose), message.getText().toString());

        // A device without the live wallpaper preview: only the chooser resolves.
        ShadowToast.reset();
        // With activity checking on, an intent that nothing resolves cannot start, so only the
        // chooser registered below can open.
        shadowOf(app()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"), chooser);
        activity.findViewById(R.id.laybel_setwallpaper).performClick();
        idle();
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
        // Exactly one toast: falling back to the chooser shows no extra message.
        assertEquals(1, ShadowToast.shownToastCount());
        message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(app().getString(R.string.ldwallpaper_choose), message.getText().toString());
    }

    @Test
    public void shareCopiesPreviewAndOffersSendIntent() throws Exception {
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        activity.findViewById(R.id.laybel_share).performClick();
        File shared = new File(activity.getFilesDir(), "shareImg");
        byte[] preview = app().getResources().openRawResource(R.drawable.preview).readAllBytes();
        // The shared file must hold the preview bytes unchanged.
        assertArrayEquals(preview, Files.readAllBytes(shared.toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share wallpaper " + AppName.APP_NAME, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent points at the copied file, not at the resource.
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(AppName.APP_NAME));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void showShowRowsDownloadItOrOpenIt() throws Exception {
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        // Lets the task loads queued at start finish before the click, so they cannot race the
        // dialog's download.
        flushDatabase();
        // Offline, so that the dialog's download ends at once and writes nothing.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.laybel_download_diy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog);
        assertTrue(dialog.isShowing());
        // The dialog closes by itself once its download ends.
        await(() -> !dialog.isShowing());

        // With the package installed and a launcher activity for it, the row opens the app instead
        // of downloading it.
        PackageInfo showShow = new PackageInfo();
        showShow.packageName = "co.jaldera.showshow";
        shadowOf(app().getPackageManager()).installPackage(showShow);
        Intent launch = new Intent(Intent.ACTION_MAIN).setPackage("co.jaldera.showshow");
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = "co.jaldera.showshow";
        resolveInfo.activityInfo.name = "co.jaldera.showshow.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(launch.addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
        activity.findViewById(R.id.laybel_download_code).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("co.jaldera.showshow.Main", started.getComponent().getClassName());
    }

    @Test
    public void settingsFromWallpaperGreysSetWallpaper() {
        ActSettingInWallPaper activity = Robolectric.buildActivity(ActSettingInWallPaper.class).setup().get();
        View setWallpaper = activity.findViewById(R.id.laybel_setwallpaper);
        assertFalse(setWallpaper.isEnabled());
        assertEquals(Color.GRAY, ((TextView) setWallpaper.findViewById(R.id.item_title)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.laybel_share).getVisibility());
        // Settings opened from the wallpaper start no service.
        assertTrue(shadowOf(app()).getNextStartedService() == null);
    }
}
