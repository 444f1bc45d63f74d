package co.jaldera.livewallpaper.ld347087;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.ScheduleState;
import co.jaldera.livewallpaper.ld347087.wallpaper.LDLivewWallpaperService;

import org.andengine.c.Entity;
import org.andengine.c.c.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the app in its host, Robolectric, and prints the settings screen and
 * the live wallpaper's scene. Run by the Maven profile "start", not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Prints what the settings screen and the wallpaper scene hold, so the app can be looked at
     * without a device.
     */
    @Test
    public void start() throws Exception {
        ActSetting activity = Robolectric.buildActivity(ActSetting.class).setup().get();
        System.out.println("Settings screen: " + ((TextView) activity.findViewById(R.id.txtTitlebar)).getText());
        int[] rows = {R.id.laybel_setwallpaper, R.id.laybel_download_diy, R.id.laybel_download_weather,
                R.id.laybel_download_code, R.id.laybel_share, R.id.laybel_feedback};
        // Rows the screen hides are skipped, so the printout lists only the rows a user sees.
        for (int id : rows) {
            View row = activity.findViewById(id);
            if (row.getVisibility() == View.VISIBLE) {
                System.out.println("  " + ((TextView) row.findViewById(R.id.item_title)).getText() + " | "
                        + ((TextView) row.findViewById(R.id.item_detail)).getText());
            }
        }

        LDLivewWallpaperService service = Robolectric.buildService(LDLivewWallpaperService.class).create().get();
        // The scene is built on the schedule thread. Joining that thread and then idling the main
        // looper lets the work it posted run before the scene is read.
        ScheduleState.instance.thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        e scene = service.getEngine().getScene();
        System.out.println("Live wallpaper scene: background " + describe(scene.background) + ", "
                + scene.children.size() + " children, " + scene.touchAreas.size() + " touch areas, "
                + scene.timers.size() + " timers");
        for (Entity child : scene.children) {
            System.out.println("  " + describe(child));
        }
    }

    /**
     * Describes a background wrapper by its sprite's y(), z() and scale, and a sprite by its
     * class, position and scale. Anything else goes through String.valueOf, which prints null as
     * "null".
     */
    private static String describe(Object item) {
        if (item instanceof org.andengine.c.c.a.g) {
            org.andengine.c.e.e sprite = ((org.andengine.c.c.a.g) item).sprite;
            return "sprite " + sprite.y() + "x" + sprite.z() + " scaled " + sprite.scale;
        }
        if (item instanceof org.andengine.c.e.e) {
            org.andengine.c.e.e sprite = (org.andengine.c.e.e) item;
            return item.getClass().getSimpleName() + " at " + sprite.posX + "," + sprite.posY + " scaled " + sprite.scale;
        }
        return String.valueOf(item);
    }
}
