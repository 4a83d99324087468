/*
 * The test class acts as the messenger for TaggedHolder.createEventChannel. It records each
 * handler registration in a map and each sent message as the channel name plus its decoded
 * payload. The call helper feeds a JSON method envelope to a registered handler. The tests show
 * three things: events sent before "listen" are held and then flushed in order, "cancel" holds
 * them again until the next listen, and a nonempty tag is appended to the channel name after a
 * dot.
 */
package app.video.channel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import messenger.EventChannelLink;
import messenger.Messenger;
import queue.EventQueue;

/** The test plays the Flutter engine's messenger. */
@RunWith(RobolectricTestRunner.class)
public final class EventChannelTest implements Messenger {
    /**
     * Base channel name: tag "3" registers under NAME + ".3", while the empty tag leaves NAME
     * unchanged.
     */
    private static final String NAME = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
    /**
     * Keyed by channel name, so a second registration on the same name replaces the first.
     */
    private final Map<String, EventChannelLink> handlers = new HashMap<>();
    private final List<String> sent = new ArrayList<>();

    @Override
    public void setMessageHandler(String channel, EventChannelLink handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        // UTF_8.decode reads the buffer's remaining bytes, so one send of ["a"] on tag "3" is
        // recorded as NAME + ".3 [\"a\"]".
        sent.add(channel + " " + UTF_8.decode(message));
    }

    private void call(String channel, String method) throws JSONException {
        // The envelope is {"method": "<method>", "args": null}; calling a channel that was never
        // registered makes handlers.get return null and throws NullPointerException.
        handlers.get(channel).onMessage(ByteBuffer.wrap(("{\"method\": \"" + method + "\", \"args\": null}").getBytes(UTF_8)));
    }

    @Test
    public void queuedEventsGoOutInOrderOnListen() throws JSONException {
        EventQueue queue = (EventQueue) TaggedHolder.createEventChannel(this, "3").target;
        queue.success("a");
        queue.success(1);
        // Nothing goes out before a listener is attached; both events stay queued.
        assertTrue(sent.isEmpty());
        call(NAME + ".3", "listen");
        queue.success("b");
        // The two held events go out first, in the order queued, followed by the event sent after
        // listen; each payload is a one-element JSON array, so "a" becomes ["a"] and 1 becomes
        // [1].
        assertEquals(List.of(NAME + ".3 [\"a\"]", NAME + ".3 [1]", NAME + ".3 [\"b\"]"), sent);
    }

    @Test
    public void cancelHoldsEventsAndNullsThrow() throws JSONException {
        EventQueue queue = (EventQueue) TaggedHolder.createEventChannel(this, "").target;
        // Listen followed by cancel with nothing queued sends nothing.
        call(NAME, "listen");
        call(NAME, "cancel");
        queue.success("c");
        assertTrue(sent.isEmpty());
        call(NAME, "listen");
        // The event queued while cancelled is held and released by the second listen.
        assertEquals(List.of(NAME + " [\"c\"]"), sent);
        // A null messenger or a null tag is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> TaggedHolder.createEventChannel(null, "1"));
        assertThrows(NullPointerException.class, () -> TaggedHolder.createEventChannel(this, null));
    }
}
