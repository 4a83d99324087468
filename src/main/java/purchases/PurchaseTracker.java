/*
 * Reads purchase_events from the cached app settings into the static events set.
 */
package purchases;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

import common.AppSettings;
import common.AppSettingsManager;
import common.Utils;
import sdk.Sdk;

public final class PurchaseTracker {
    public static final PurchaseTracker INSTANCE = new PurchaseTracker();
    public static boolean enabled;
    public static Set events = new HashSet();

    public void initialize() throws JSONException {
        AppSettings settings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
        HashSet parsed = settings == null ? null : Utils.toStringSet(settings.purchaseEvents);
        // Only a present purchase_events array replaces the set, so missing settings or a missing
        // array keep the last set, while an empty array clears it.
        if (parsed != null) {
            events = parsed;
        }
    }
}
