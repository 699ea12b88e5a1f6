package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
