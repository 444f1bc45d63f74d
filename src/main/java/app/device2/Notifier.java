package app.device2;

import android.app.PendingIntent;

/**
 * 系统通知栏通知, one notification per id.
 */
public interface Notifier {
    /**
     * Calls with the same id replace or cancel the same notification.
     */
    void cancel(int id);

    void notify(int id, String title);

    void notifyWithSound(int id, String title);

    void showProgress(int id, String title, String text, int progress);

    void showProgressWithIntent(int id, String title, String text, int progress, PendingIntent intent);
}
