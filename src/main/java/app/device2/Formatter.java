package app.device2;

import java.util.HashMap;

/**
 * DefaultFormatter.getInstance gives the shared implementation.
 */
public interface Formatter {
    /** The size in the unit, with two decimals. */
    String formatSize(long size, ByteUnit unit);

    /** The url with the parameters as its query; values are taken as they are given. */
    String appendParams(String url, HashMap params);
}
