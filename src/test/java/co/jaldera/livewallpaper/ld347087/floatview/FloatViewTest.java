package co.jaldera.livewallpaper.ld347087.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import co.jaldera.livewallpaper.ld347087.AppTest;
import co.jaldera.livewallpaper.ld347087.R;
import co.jaldera.livewallpaper.ld347087.download2.ConfirmDialog;
import co.jaldera.livewallpaper.ld347087.download2.DownloadDialog;
import co.jaldera.livewallpaper.ld347087.push.DefendService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The float button that DefendService puts on screen. */
public class FloatViewTest extends AppTest {

    /**
     * DefendService's create attaches the float view as a system alert window.
     */
    private FloatView show() {
        Robolectric.buildService(DefendService.class).create();
        FloatView view = FloatView.getinstance();
        assertTrue(view.isAttachedToWindow());
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, view.layoutParams.type);
        return view;
    }

    /**
     * Down time, event time and meta state are all 0, because only the action and position matter
     * here.
     */
    private static void touch(View target, int action, float x, float y) {
        target.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * A drag moves the window by the touch's offset: (250, 400) minus (10, 10) gives (240, 390). A
     * drop at x 250 on this display snaps to the right edge, and y is kept.
     */
    @Test
    public void droppedButtonSnapsToTheNearerSide() {
        FloatView view = show();
        int width = view.windowManager.getDefaultDisplay().getWidth();
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 250, 400);
        assertEquals(240, view.layoutParams.x);
        assertEquals(390, view.layoutParams.y);
        touch(view, MotionEvent.ACTION_UP, 250, 400);
        assertEquals(width - view.getWidth(), view.layoutParams.x);
        assertEquals(390, view.layoutParams.y);

        touch(view, MotionEvent.ACTION_DOWN, 100, 50);
        touch(view, MotionEvent.ACTION_UP, 100 + width / 2 - 1, 50);
        assertEquals(0, view.layoutParams.x);
    }

    @Test
    public void tapOffersShowShowDownloadOrOpensIt() throws Exception {
        FloatView view = show();
        flushDatabase();
        // Offline, so that the download ends at once and writes nothing.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        touch(view.openButton, MotionEvent.ACTION_DOWN, 30, 30);
        // A 3-pixel slip between down and up still counts as a tap rather than a drag.
        touch(view.openButton, MotionEvent.ACTION_UP, 33, 33);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        confirm.findViewById(R.id.btn_confirm).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        // The offline download ends at once, and the dialog then closes itself.
        await(() -> !download.isShowing());

        // Once the ShowShow package is installed and its launcher activity resolves, a tap opens
        // it instead of offering a download.
        PackageInfo showShow = new PackageInfo();
        showShow.packageName = "co.jaldera.showshow";
        shadowOf(app().getPackageManager()).installPackage(showShow);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = "co.jaldera.showshow";
        resolveInfo.activityInfo.name = "co.jaldera.showshow.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("co.jaldera.showshow"), resolveInfo);
        touch(view.openButton, MotionEvent.ACTION_DOWN, 30, 30);
        touch(view.openButton, MotionEvent.ACTION_UP, 30, 30);
        assertEquals("正在打开秀秀", ShadowToast.getTextOfLatestToast());
        assertEquals("co.jaldera.showshow.Main", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
