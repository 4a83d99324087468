/*
 * Stores cloud bridge settings from an ApiRequest response in the "cloudbridge" shared preferences
 * under the key "settings", saved as the entry's JSON text.
 */
package bridge;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.ApiRequest;
import sdk.Sdk;

public final class SettingsCallback implements ApiRequest.Callback {
    public final int kind;

    public SettingsCallback(int kind) {
        this.kind = kind;
    }

    // Kind 0 saves the first entry of the cloud bridge settings.
    @Override
    public void onCompleted(JSONObject response) {
        // Any other kind, a null response or a missing "data" array all yield null, so nothing is
        // written.
        JSONArray data = kind != 0 || response == null ? null : response.optJSONArray("data");
        // optJSONObject(0) gives null for an empty array or a first element that is not an object.
        JSONObject entry = data == null ? null : data.optJSONObject(0);
        if (entry != null) {
            // apply() commits in the background without reporting failure.
            Sdk.getContext().getSharedPreferences("cloudbridge", Context.MODE_PRIVATE).edit()
                    .putString("settings", entry.toString()).apply();
        }
    }
}
