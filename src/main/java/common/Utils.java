/*
 * Small SDK helpers: one turns a JSON array into a string set, the other runs work on the SDK
 * executor.
 */
package common;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

import sdk.Sdk;

public final class Utils {
    public static HashSet toStringSet(JSONArray array) throws JSONException {
        // Null in gives null out, which lets callers keep their previous set; an empty array gives
        // an empty set.
        if (array == null) {
            return null;
        }
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getString(i));
        }
        return set;
    }

    public static void runOnBackground(Runnable runnable) {
        Sdk.getExecutor().execute(runnable);
    }
}
