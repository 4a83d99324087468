/*
 * Holds the listeners for one track's playback events; each OutputTrack adds itself to its own
 * set.
 */
package app.audio;

import events.ListenerSet;

public final class PlaybackEvents {
    public final ListenerSet listeners = new ListenerSet();
}
