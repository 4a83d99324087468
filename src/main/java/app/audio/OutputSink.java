/*
 * Mutable state of one audio output: its current track, its listener and two playback flags.
 */
package app.audio;

import listeners.SinkListener;

public final class OutputSink {
    public OutputTrack currentOutput;
    public SinkListener listener;
    public boolean playing;
    public boolean presentationEnded;
}
