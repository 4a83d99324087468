/*
 * Builds a renderer that registers itself with the given sink by replacing the sink's listener
 * with a new SinkListener it owns.
 */
package app.audio;

import listeners.SinkListener;
import render.RendererBase;
import render.WakeupListener;

public final class AudioRenderer extends RendererBase {
    public WakeupListener wakeupListener;

    public AudioRenderer(OutputSink sink) {
        sink.listener = new SinkListener(this);
    }
}
