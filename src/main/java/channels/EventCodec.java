/*
 * Converts outgoing events to UTF-8 JSON bytes and reads the method name from incoming call bytes.
 * It keeps no state, so the single INSTANCE can be shared.
 */
package channels;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON in UTF-8: an event goes out as [event]; a call comes in as {"method": ..., "args": ...}. */
public final class EventCodec {
    public static final EventCodec INSTANCE = new EventCodec();

    public ByteBuffer encodeSuccess(Object event) {
        // For example, the string "hi" is encoded as the bytes of ["hi"].
        String json = new JSONArray().put(JSONObject.wrap(event)).toString();
        return ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
    }

    public String decodeMethod(ByteBuffer call) throws JSONException {
        // Reads from position to limit, so the caller's buffer has nothing remaining afterwards.
        byte[] bytes = new byte[call.remaining()];
        call.get(bytes);
        // getString throws JSONException when "method" is absent.
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getString("method");
    }
}
