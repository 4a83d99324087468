/*
 * Immutable holder that gives access to one OutputSink.
 */
package app.audio;

public final class SinkHolder {
    public final OutputSink sink;

    public SinkHolder(OutputSink sink) {
        this.sink = sink;
    }
}
