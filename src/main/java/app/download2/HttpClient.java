/*
 * Connection steps the loaders use: open a connection, read its status, read its body.
 */
package app.download2;

import java.net.HttpURLConnection;

public interface HttpClient {
    public int getResponseCode(HttpURLConnection conn);

    public HttpURLConnection openConnection(String url);

    public byte[] readBytes(HttpURLConnection conn);
}
