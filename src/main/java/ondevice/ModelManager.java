/*
 * Fetches the app's model_asset list through an ApiRequest and keeps its "data" array in a static
 * field.
 */
package ondevice;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.ApiRequest;
import sdk.RequestMethod;
import sdk.Sdk;

public final class ModelManager {
    public static final ModelManager INSTANCE = new ModelManager();
    public static JSONArray models;

    // A failed request leaves models alone.
    public void enable() {
        JSONObject response = new ApiRequest(null, Sdk.getApplicationId() + "/model_asset", null, RequestMethod.GET, null).send();
        if (response != null) {
            // A response without a "data" array sets models to null.
            models = response.optJSONArray("data");
        }
    }
}
