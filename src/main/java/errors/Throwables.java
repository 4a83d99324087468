/*
 * Renders a throwable's stack trace as text through android.util.Log.
 */
package errors;

import android.util.Log;

public final class Throwables {
    public static String describe(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
