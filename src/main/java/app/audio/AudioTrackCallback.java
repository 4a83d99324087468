/*
 * Forwards AudioTrack stream events to the listeners of the PlaybackEvents kept in the holder, as
 * a StartupTask of type 0 for data requests and tear-down and type 1 for presentation end. The
 * holder's value must already be a PlaybackEvents when any event arrives, or the cast throws.
 */
package app.audio;

import android.media.AudioTrack;

import util.ValueHolder;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {
    public final ValueHolder holder;

    public AudioTrackCallback(ValueHolder holder) {
        this.holder = holder;
    }

    public final void onDataRequest(AudioTrack audioTrack, int sizeInFrames) {
        PlaybackEvents playback = (PlaybackEvents) this.holder.value;
        // Data requests and tear-down both send type 0, which the receiving side treats as a
        // wake-up for the renderer.
        playback.listeners.sendEvent(-1, new StartupTask(0));
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        PlaybackEvents playback = (PlaybackEvents) this.holder.value;
        playback.listeners.sendEvent(-1, new StartupTask(1));
    }

    public final void onTearDown(AudioTrack audioTrack) {
        PlaybackEvents playback = (PlaybackEvents) this.holder.value;
        playback.listeners.sendEvent(-1, new StartupTask(0));
    }
}
