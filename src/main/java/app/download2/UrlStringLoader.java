/*
 * Base for a string load: subclasses supply the URL, and StringLoadTask reads the context and
 * records its connection and cancellation here.
 */
package app.download2;

import android.content.Context;

import java.net.HttpURLConnection;

public abstract class UrlStringLoader {
    protected final Context appContext;

    public UrlStringLoader(Context context) {
        // A null context leaves appContext null, which makes StringLoadTask report "" at once.
        if (context != null) {
            this.appContext = context.getApplicationContext();
        } else {
            this.appContext = null;
        }
    }

    public abstract String getUrl();

    /** 连接是否取消 避免主动取消还加载资源 */
    boolean cancelled = false;

    /** 当前的连接 */
    HttpURLConnection connection;
}
