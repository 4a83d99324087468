/*
 * Process-wide static holders for an enabled flag, an event logger and a trigger URL.
 */
package sandbox;

import reporting.EventLogger;

public final class SandboxReporter {
    public static boolean enabled;
    public static EventLogger logger;
    public static String triggerUrl;
}
