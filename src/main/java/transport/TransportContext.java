/*
 * Bundles a context, a time source, a tick source and an int kind into one immutable value; the
 * provider test gets a new one with new sources on each call, while the context stays shared.
 */
package transport;

import android.content.Context;

import time.TimeSource;
import timing.TickSource;

public final class TransportContext {
    public final Context context;
    public final TimeSource timeSource;
    public final TickSource tickSource;
    public final int kind;

    public TransportContext(Context context, TimeSource timeSource, TickSource tickSource, int kind) {
        this.context = context;
        this.timeSource = timeSource;
        this.tickSource = tickSource;
        this.kind = kind;
    }
}
