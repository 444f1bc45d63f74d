package app.device2;

import android.util.Base64;

public final class Base64Encoder {
    public static byte[] encode(byte[] data) {
        // NO_WRAP gives one line, with no line breaks however long the input.
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
