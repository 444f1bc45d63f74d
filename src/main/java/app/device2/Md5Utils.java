package app.device2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of files, in lower-case hex.
 */
public final class Md5Utils {
    private static Md5Utils instance;

    public static Md5Utils getInstance() {
        if (instance == null) {
            instance = new Md5Utils();
        }
        return instance;
    }

    /** Whether the text is an MD5 in hex: 32 hex digits. */
    public final boolean isMd5(String text) {
        // Either case passes, though computeFileMd5 writes lower case.
        return text != null && text.matches("[0-9a-fA-F]{32}");
    }

    /** The file's MD5, or "" when it cannot be read. */
    public final String computeFileMd5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            // Read in 8 KB pieces, so the file is never held whole.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            in.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two digits, -1 as "ff"; 16 bytes give 32.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure gives "", which isMd5 rejects.
            return "";
        }
    }
}
