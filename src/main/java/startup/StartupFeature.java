/*
 * Forces a fresh settings query for the stored application id, which is null before
 * Sdk.initialize; TaskRunnable kind 7 calls it.
 */
package startup;

import common.AppSettingsManager;
import sdk.Sdk;

public final class StartupFeature {
    // Reads the settings again from the server.
    public static void start() {
        AppSettingsManager.querySettings(Sdk.getApplicationId(), true);
    }
}
