/*
 * Holds the captured-event names read from the app settings. start replaces the set only when both
 * the settings and their captured_events array exist; otherwise the previous set stays in place.
 */
package capture;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import common.AppSettings;
import common.AppSettingsManager;
import common.Utils;
import sdk.Sdk;

public final class EventCapture {
    public static final AtomicBoolean started = new AtomicBoolean();
    public static Set events = new HashSet();

    public static void start() throws JSONException {
        // With false, cached settings are reused when present, so no request is sent once a fetch
        // has succeeded.
        AppSettings settings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
        HashSet parsed = settings == null ? null : Utils.toStringSet(settings.capturedEvents);
        if (parsed != null) {
            events = parsed;
        }
    }
}
