/*
 * Reports whether the device runs Android 13 (API 33, Tiramisu) or later.
 */
package app.log;

import android.os.Build;

public abstract class SdkVersion {
    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
