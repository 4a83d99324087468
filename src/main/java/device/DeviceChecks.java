/*
 * True only on Android 10 (API 29, Q) or newer.
 */
package device;

import android.os.Build;

public final class DeviceChecks {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
