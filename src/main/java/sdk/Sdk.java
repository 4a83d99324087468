/*
 * Stores the context and application id in volatile statics, then on a single background thread
 * queries app settings and reports each feature type from 2 to 17 as on or off to its own
 * StartupTask. The getters return null before initialize runs.
 */
package sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.audio.StartupTask;
import common.AppSettings;
import common.AppSettingsManager;

/** The start of the app events features. */
public final class Sdk {
    public static String domain = "facebook.com";
    /**
     * Built once at class load from domain, so assigning domain later leaves graphUrl unchanged.
     */
    public static String graphUrl = "https://graph." + domain;
    /**
     * Single thread, so work submitted through getExecutor runs only after the startup job, in
     * submission order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private static volatile Context context;
    private static volatile String applicationId;

    public static void initialize(Context context, String applicationId) {
        Sdk.context = context;
        Sdk.applicationId = applicationId;
        executor.execute(() -> {
            AppSettings settings = AppSettingsManager.querySettings(applicationId, false);
            // Missing settings count as all bits clear, so every feature type is reported off.
            int bits = settings == null ? 0 : settings.featureBits;
            // Feature type n is on when bit n of the settings' feature bits is set.
            for (int type = 2; type <= 17; type++) {
                // With bits = 132, only types 2 and 7 get true, since (132 >> 7) & 1 = 1 and (132
                // >> 2) & 1 = 1.
                new StartupTask(type).onCompleted((bits >> type & 1) != 0);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static Executor getExecutor() {
        return executor;
    }
}
