package app.device2;

import android.content.Context;

import co.jaldera.livewallpaper.ld347087.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the wallpaper's preview image into the app's files folder, for sharing.
 */
public final class PreviewExtractor {
    public static void copyPreviewToFile(String name, Context context) throws IOException {
        // Raw bytes are copied unchanged, without decoding the image.
        InputStream in = context.getResources().openRawResource(R.drawable.preview);
        // Written to the app's private files folder; an older file of that name is overwritten.
        OutputStream out = new FileOutputStream(context.getFileStreamPath(name));
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }
}
