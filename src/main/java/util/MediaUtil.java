package util;

import android.net.Uri;

import formats.MediaTypes;

public final class MediaUtil {

    public static int inferContentType(Uri uri) {
        return MediaTypes.inferContentType(uri);
    }

    public static String getMimeTypeForContentType(int contentType) {
        return MediaTypes.mimeTypeFor(contentType);
    }
}
