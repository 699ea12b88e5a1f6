package formats;

import android.net.Uri;

import androidx.media3.common.util.Util;

public final class MediaTypes {

    public static int inferContentType(Uri uri) {
        return Util.inferContentType(uri);
    }

    public static String mimeTypeFor(int contentType) {
        return Util.getAdaptiveMimeTypeForContentType(contentType);
    }
}
