package lib.common.core.share;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the send intents that share a picture with a text.
 */
public final class ShareHelper {
    public static ShareHelper create() {
        return new ShareHelper();
    }

    public final Intent createIntent(String title, String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Any app that takes images can receive it; the receiver needs read access to the image
        // uri.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, image);
        return intent;
    }
}
