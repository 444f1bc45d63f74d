/*
 * On a package broadcast, looks up the package names for the uid extra and finds a registry entry
 * matching the first of them, ignoring case. When one matches, it sends a broadcast limited to
 * this app that carries the entry, then removes the entry from the registry.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageChangeReceiver extends BroadcastReceiver {

    final PackageRegistry registry;

    PackageChangeReceiver(PackageRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Defaults to -1 when the extra is absent; the null and length check below skips the event
        // when no package names come back.
        int uid = intent.getIntExtra(Intent.EXTRA_UID, -1);
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null && packages.length > 0) {
            PackageEntry entry = null;
            for (PackageEntry cur : this.registry.entries) {
                if (cur.matchesPackage(packages[0])) {
                    entry = cur;
                    break;
                }
            }
            //发送广播
            if (entry != null) {
                if(PackageTracker.instance == null){
                    PackageTracker.instance = new PackageTracker();
                }
                if (context != null) {
                    Intent broadcast = new Intent();
                    broadcast.setAction("CN.ZJY.FRAMEWORK." + context.getPackageName() + ".INSTALL.APK_CHANGE_SHOWSHOW");
                    broadcast.putExtra("data", entry);
                    // Limiting the broadcast to this app's package means only this app's receivers
                    // get the entry.
                    broadcast.setPackage(context.getPackageName());
                    context.sendBroadcast(broadcast);
                }
            }
            //移除任务
            if (entry != null) {
                this.registry.entries.remove(entry);
            }
        }
    }
}
