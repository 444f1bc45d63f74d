package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Installs downloaded apks and keeps the packages recorded from them until PackageChangeReceiver
 * sees them installed.
 */
public final class PackageRegistry {
    private static PackageRegistry instance;
    private final Context context;
    final List<PackageEntry> entries = new CopyOnWriteArrayList<PackageEntry>();

    private PackageRegistry(Context context) {
        // The application context, because the registered receiver lives as long as the instance.
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED carries a package: uri; without this scheme the filter matches
        // none.
        filter.addDataScheme("package");
        // Registered once, when the first instance is built.
        this.context.registerReceiver(new PackageChangeReceiver(this), filter);
    }

    public static PackageRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new PackageRegistry(context);
        }
        return instance;
    }

    public final boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the system installer on the apk. */
    public final void install(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // Needed because the context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Keeps the apk's package, so that its install is reported, and installs it. */
    public final void record(String apkPath) {
        // Null for a file that is not a readable apk; then nothing is recorded, but the installer
        // still opens.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info != null) {
            PackageEntry entry = new PackageEntry();
            entry.packageName = info.packageName;
            // Duplicates are judged by PackageEntry's equals.
            if (!entries.contains(entry)) {
                entries.add(entry);
            }
        }
        install(apkPath);
    }
}
