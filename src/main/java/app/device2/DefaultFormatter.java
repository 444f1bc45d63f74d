package app.device2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class DefaultFormatter implements Formatter {
    private static Formatter instance;

    public static Formatter getInstance() {
        if (instance == null) {
            instance = new DefaultFormatter();
        }
        return instance;
    }

    @Override
    public final String formatSize(long size, ByteUnit unit) {
        // Locale.US keeps the dot, so 1572864 bytes in MB gives "1.50".
        return String.format(Locale.US, "%.2f", (double) size / unit.bytes);
    }

    @Override
    public final String appendParams(String url, HashMap params) {
        StringBuilder sb = new StringBuilder(url);
        // '?' starts a new query; a url that has one already gets '&'. Parameters follow the map's
        // iteration order.
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Iterator iter = params.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            sb.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            separator = '&';
        }
        return sb.toString();
    }
}
