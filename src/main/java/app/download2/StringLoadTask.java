/*
 * Loads the text body at the loader's URL on the calling thread and hands it to the callback, with
 * "" standing for every failure. It shares state with its UrlStringLoader, storing the open
 * connection there and checking cancelled before and after opening. Only a 200 response yields
 * body text.
 */
package app.download2;

import android.text.TextUtils;

import app.device2.DeviceInfo;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

/**
 * 字符串加载任务
 */
public final class StringLoadTask implements Runnable {
    final UrlStringLoader loader;
    final StringCallback callback;

    public StringLoadTask(UrlStringLoader loader, StringCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 上下文或地址为空
        if (this.loader.appContext == null || TextUtils.isEmpty(this.loader.getUrl())) {
            if (this.callback != null) {
                this.callback.onResult("");
            }
            return;
        }
        // When isNotCmwapProxy() is false, every "https:" in the URL becomes "http:"; otherwise
        // the URL is used as given.
        String url= DeviceInfo.getInstance(loader.appContext).isNotCmwapProxy() ? this.loader.getUrl(): this.loader.getUrl().replace("https:","http:");
        // A null callback is swapped for EMPTY_CALLBACK, so later branches call it without checks.
        StringCallback callback = this.callback == null ? StringCallback.EMPTY_CALLBACK : this.callback;
        HttpClient client = null;
        // 连接是否被主动取消 避免还连接就取消
        if (this.loader.appContext == null || this.loader.cancelled)
            return;
        try {
            // 让下方的超时捕获可以通过编译
            if (false) {
                throw new SocketTimeoutException();
            }
            client = DefaultHttpClient.getInstance(this.loader.appContext);
            this.loader.connection = client.openConnection(url);
            if (this.loader.connection != null) {
                // 连接是否被主动取消 避免还连接就取消
                if (this.loader.cancelled) {
                    if (this.loader.connection != null) {
                        this.loader.connection.disconnect();
                        this.loader.connection = null;
                        this.loader.cancelled = true;
                    }
                } else {
                    this.loader.connection.setReadTimeout(30 * 1000);
                    this.loader.connection.setConnectTimeout(15 * 1000);
                    // getResponseCode gives -1 on failure, which lands in the "" branch.
                    int code = client.getResponseCode(this.loader.connection);

                    if (code == HttpURLConnection.HTTP_OK) {
                        byte[] data = client.readBytes(this.loader.connection);
                        if (data != null) {
                            // Decoded with the platform default charset.
                            String result = new String(data);
                            callback.onResult(result);
                        } else {
                            callback.onResult("");
                        }
                    } else {
                        callback.onResult("");
                    }
                }
            } else {
                // openConnection gives null when there is no active network or the URL is bad.
                callback.onResult("");
            }
        } catch (SocketTimeoutException e) {
            callback.onResult("");
        }
    }
}
