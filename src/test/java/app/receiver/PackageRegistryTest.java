package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import co.jaldera.livewallpaper.ld347087.AppTest;

import java.util.Properties;

import org.junit.Test;

/** The package watch. */
public class PackageRegistryTest extends AppTest {

    /**
     * Counts every broadcast with this action sent so far in the test, so a repeated report shows
     * up as a count above one.
     */
    private long changes(String action) {
        return shadowOf(app()).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).count();
    }

    @Test
    public void recordedApkIsInstalledAndItsInstallReportedOnce() throws Exception {
        Properties config = new Properties();
        // The path of the built resource APK comes from the test config properties file on the
        // test classpath, so the test records a real file.
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        String apk = config.getProperty("android_resource_apk");
        String pkg = app().getPackageName();

        // Recording an APK starts an ACTION_VIEW installer intent with the APK MIME type.
        PackageRegistry.getInstance(app()).record(apk);
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // The uid in the added broadcast must map to this package, so the package manager is told
        // which package uid 10123 holds.
        shadowOf(app().getPackageManager()).setPackagesForUid(10123, pkg);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)).putExtra(Intent.EXTRA_UID, 10123);
        String action = "CN.ZJY.FRAMEWORK." + pkg + ".INSTALL.APK_CHANGE_SHOWSHOW";
        app().sendBroadcast(added);
        idle();
        assertEquals(1, changes(action));
        // The report carries the package as a serializable PackageEntry under "data".
        Intent change = shadowOf(app()).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).findFirst().get();
        assertEquals(pkg, ((PackageEntry) change.getSerializableExtra("data")).packageName);

        // The same install is sent again and must not be reported a second time.
        app().sendBroadcast(added);
        idle();
        assertEquals(1, changes(action));
    }
}
