/*
 * Caches one AppSettings per application id in a ConcurrentHashMap. It sends a GET only on a cache
 * miss or when forceRequery is set.
 */
package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import sdk.ApiRequest;
import sdk.RequestMethod;

public final class AppSettingsManager {
    private static final Map<String, AppSettings> cache = new ConcurrentHashMap<>();

    // A failed request gives what is cached, which may be null.
    public static AppSettings querySettings(String applicationId, boolean forceRequery) {
        // ConcurrentHashMap rejects null keys, so applicationId must not be null.
        AppSettings cached = cache.get(applicationId);
        if (cached != null && !forceRequery) {
            return cached;
        }
        JSONObject json = new ApiRequest(null, applicationId, null, RequestMethod.GET, null).send();
        if (json == null) {
            return cached;
        }
        // A successful fetch always replaces the cached entry, forced or not.
        AppSettings settings = new AppSettings(json);
        cache.put(applicationId, settings);
        return settings;
    }
}
