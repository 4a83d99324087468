/*
 * Links a named messenger channel to an EventStreamHandler. setHandler stores the handler and
 * registers this link for the channel. Incoming calls are decoded to a method name and dispatched,
 * and success sends an encoded event back on the same channel.
 */
package messenger;

import java.nio.ByteBuffer;

import org.json.JSONException;

import channels.EventCodec;

/** Joins a stream handler to the engine's channel of that name. */
public final class EventChannelLink implements EventSink {
    private final Messenger messenger;
    private final String name;
    private final EventCodec codec;
    private EventStreamHandler handler;

    public EventChannelLink(Messenger messenger, String name, EventCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(EventStreamHandler handler) {
        // The handler is stored before registration, so a message that arrives right after
        // registering finds it set.
        this.handler = handler;
        messenger.setMessageHandler(name, this);
    }

    public void onMessage(ByteBuffer message) throws JSONException {
        String method = codec.decodeMethod(message);
        // Only "listen" and "cancel" are acted on, and any other method name is ignored. On
        // "listen", the handler is given this link as its sink.
        if (method.equals("listen")) {
            handler.setStreamHandler(this);
        } else if (method.equals("cancel")) {
            handler.onCancel();
        }
    }

    @Override
    public void success(Object event) {
        messenger.send(name, codec.encodeSuccess(event));
    }
}
