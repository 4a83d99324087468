/*
 * Named-channel transport: registers a handler per channel and sends bytes on a channel.
 */
package messenger;

import java.nio.ByteBuffer;

public interface Messenger {
    void setMessageHandler(String channel, EventChannelLink handler);

    void send(String channel, ByteBuffer message);
}
