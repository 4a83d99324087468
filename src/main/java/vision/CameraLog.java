/*
 * Static wrappers over android.util.Log at debug, error and warn levels; error and warn also log
 * the throwable's stack trace.
 */
package vision;

import android.util.Log;

public final class CameraLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }

    public static void warn(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }
}
