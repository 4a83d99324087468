/*
 * Delegates to JSONObject.wrap, which turns null into JSONObject.NULL.
 */
package convert;

import org.json.JSONObject;

public final class Converter {
    // The value's JSON form.
    public static Object convert(Object value) {
        return JSONObject.wrap(value);
    }
}
