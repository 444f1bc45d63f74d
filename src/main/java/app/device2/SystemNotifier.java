package app.device2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Notifier on the system notification service.
 */
public final class SystemNotifier implements Notifier {
    /**
     * Never assigned in this class.
     */
    public static Notifier instance;
    private final Context context;
    private final NotificationManager manager;

    public SystemNotifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification.Builder builder(String title, int icon) {
        return new Notification.Builder(context).setSmallIcon(icon).setContentTitle(title);
    }

    @Override
    public final void cancel(int id) {
        manager.cancel(id);
    }

    @Override
    public final void notify(int id, String title) {
        manager.notify(id, builder(title, android.R.drawable.stat_sys_download).build());
    }

    @Override
    public final void notifyWithSound(int id, String title) {
        // Done icon and the default sound; set to be cancelled when clicked.
        manager.notify(id, builder(title, android.R.drawable.stat_sys_download_done)
                .setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true).build());
    }

    @Override
    public final void showProgress(int id, String title, String text, int progress) {
        // No content intent, so tapping opens nothing.
        showProgressWithIntent(id, title, text, progress, null);
    }

    @Override
    public final void showProgressWithIntent(int id, String title, String text, int progress, PendingIntent intent) {
        // The maximum is 100, so progress is a percentage. Ongoing, so the user cannot swipe it
        // away; a later call with the same id replaces it.
        manager.notify(id, builder(title, android.R.drawable.stat_sys_download).setContentText(text)
                .setProgress(100, progress, false).setOngoing(true).setContentIntent(intent).build());
    }
}
