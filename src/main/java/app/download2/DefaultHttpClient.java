/*
 * Shared HTTP helper for the download and string loaders, built once and held in a static field
 * along with the application context. openConnection returns a configured HttpURLConnection only
 * when ConnectivityManager reports an active network; otherwise it returns null. getResponseCode
 * connects and yields the status, or -1 on a null connection or an IOException. readBytes then
 * buffers the whole body in memory and disconnects, so callers open, check the code, then read, in
 * that order.
 */
package app.download2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class DefaultHttpClient implements HttpClient {
    private final Context appContext;

    /**
     * The first call creates the instance; any context passed on later calls is not used.
     */
    public static HttpClient getInstance(Context context){
        if (instance == null) instance = new DefaultHttpClient(context);
        return instance;
    }

    private static HttpClient instance;

    private DefaultHttpClient(Context context) {
        // Keeping the application context rather than the given one keeps this long-lived
        // singleton from referencing a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public int getResponseCode(HttpURLConnection conn) {
        // -1 stands for a null connection or a failed connect or status read.
        int code = -1;
        if (conn != null) {
            try {
                conn.connect();
                code = conn.getResponseCode();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    @Override
    public HttpURLConnection openConnection(String url) {
        return this.createConnection(url);
    }

    @Override
    public byte[] readBytes(HttpURLConnection conn) {
        InputStream is = null;
        ByteArrayOutputStream output = null;
        byte[] data=null;
        try {
            output = new ByteArrayOutputStream();
            is = conn.getInputStream();
            int i;
            while ((i = is.read()) != -1) {
                output.write(i);
            }
            data = output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (is != null) {
                    is.close();
                }
                if (output != null) {
                    output.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {
            } finally {
                conn.disconnect();
            }
        }
        return data;
    }

    /**
     * Returns null when there is no active network, the URL is malformed, opening throws, or the
     * system service lookup ends in a NullPointerException.
     */
    private HttpURLConnection createConnection(String path) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            ConnectivityManager manager = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                conn = (HttpURLConnection) url.openConnection();
                // 15 s to connect, 30 s between reads.
                conn.setConnectTimeout(15 * 1000);
                conn.setReadTimeout(30 * 1000);
                conn.setDoInput(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return conn;
    }
}
