/*
 * Formats with String.format and writes at debug level under tag; a format that does not match the
 * arguments throws.
 */
package logging;

import android.util.Log;

import sdk.LogCategory;

public final class LoggerCompanion {
    public static void log(LogCategory category, String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
