/*
 * Fetches one JSON document over HttpURLConnection, hands it to the optional callback and also
 * returns it; any failure, including an HTTP error status that makes getInputStream throw or a
 * body that is not JSON, is logged as a warning and yields null.
 */
package sdk;

import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** A synchronous GET of Sdk.graphUrl + "/" + graphPath. */
public final class ApiRequest {
    public interface Callback {
        void onCompleted(JSONObject response);
    }

    private final String graphPath;
    private final Callback callback;

    public ApiRequest(String accessToken, String graphPath, Bundle parameters, RequestMethod method, Callback callback) {
        this.graphPath = graphPath;
        this.callback = callback;
    }

    // The body as JSON, or null when the request fails.
    public JSONObject send() {
        JSONObject response = null;
        try {
            // Sdk.graphUrl is read at send time, so the URL comes from whatever value that field
            // holds when send runs.
            HttpURLConnection connection = (HttpURLConnection) new URL(Sdk.graphUrl + "/" + graphPath).openConnection();
            try (InputStream in = connection.getInputStream()) {
                response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                // Runs after the stream has closed, even when reading or parsing throws.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.w("ApiRequest", "GET " + graphPath + " failed", e);
        }
        // Runs on the calling thread and receives null on failure too, after the warning.
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }
}
