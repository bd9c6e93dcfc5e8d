/*
 * Both methods check the public enabled flag on each call, so changing it takes effect at once.
 */
package app.log;

import android.util.Log;

/**
 * The SDK's log switch (PtCount.printLogEnable): messages go to logcat under the tag CountSDK only
 * while enabled is true.
 */
public final class Logger {
    public static boolean enabled = false;

    private Logger() {
    }

    public static void log(String message) {
        if (enabled) {
            Log.d("CountSDK", message);
        }
    }

    public static void logError(Throwable e) {
        if (enabled) {
            // String.valueOf turns a null message into the text null.
            Log.e("CountSDK", String.valueOf(e.getMessage()), e);
        }
    }
}
