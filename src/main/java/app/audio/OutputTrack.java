/*
 * Binds an AudioTrack to an OutputSink. Each track gets its own PlaybackEvents that lists the
 * track as a listener, and that set reaches an AudioTrackCallback through a ValueHolder. The track
 * then becomes the sink's current output.
 */
package app.audio;

import android.media.AudioTrack;

import util.ValueHolder;

public final class OutputTrack {
    public final OutputSink sink;
    public final AudioTrackCallback callback;

    public OutputTrack(OutputSink sink, AudioTrack track) {
        this.sink = sink;
        PlaybackEvents playback = new PlaybackEvents();
        playback.listeners.add(this);
        ValueHolder holder = new ValueHolder();
        holder.value = playback;
        callback = new AudioTrackCallback(holder);
        // Android refuses a stream event callback on a track that is not offloaded.
        if (track.isOffloadedPlayback()) {
            // Passing Runnable::run as the executor makes each callback run directly on whichever
            // thread delivers it.
            track.registerStreamEventCallback(Runnable::run, callback);
        }
        // From now on an older output's events are stale.
        sink.currentOutput = this;
    }
}
