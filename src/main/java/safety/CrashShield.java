/*
 * Logs a warning with the throwable, then adds the target to a process-wide concurrent set; a
 * repeat failure logs again but leaves the set unchanged.
 */
package safety;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A target that has thrown once is skipped from then on. */
public final class CrashShield {
    public static final Set disabledTargets = ConcurrentHashMap.newKeySet();

    public static void handleThrowable(Throwable e, Object target) {
        Log.w("CrashShield", "Disabling " + target, e);
        disabledTargets.add(target);
    }
}
