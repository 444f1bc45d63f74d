package app.device2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息: ids, version and network state of this device.
 */
public final class DeviceInfo {
    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        // The application context, since the instance is static.
        this.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    /** The device id, or "" when the device gives none. */
    public final String getDeviceId() {
        try {
            // Without the phone-state permission this throws SecurityException, which counts as no
            // id.
            String id = telephony().getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The SIM's subscriber id, or "" when there is none. */
    public final String getSubscriberId() {
        try {
            // As with the device id, no permission and no SIM both give "".
            String id = telephony().getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public final int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // 0 when the package info cannot be read.
            return 0;
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public final boolean isNetworkConnected() {
        NetworkInfo info = network();
        // No active network counts as not connected.
        return info != null && info.isConnected();
    }

    /** False only on a cmwap access point, which goes through the carrier's proxy. */
    public final boolean isNotCmwapProxy() {
        NetworkInfo info = network();
        // The extra info of a mobile network is its access point name; with no active network this
        // returns true.
        return info == null || !"cmwap".equalsIgnoreCase(info.getExtraInfo());
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private NetworkInfo network() {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
