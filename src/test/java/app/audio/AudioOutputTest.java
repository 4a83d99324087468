/*
 * Robolectric tests of the audio output callbacks: wake-ups reach the renderer's listener only
 * while the sink is playing and only through the newest OutputTrack, only the current output can
 * end the presentation, and a startup task fails while the selection parameters are null.
 */
package app.audio;

import static org.junit.Assert.*;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selection.SelectionController;

@RunWith(RobolectricTestRunner.class)
public final class AudioOutputTest {
    private final OutputSink sink = new OutputSink();
    private final AudioRenderer renderer = new AudioRenderer(sink);
    private final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
            AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
    private int wakeups;

    @Test
    public void dataRequestAndTearDownWakeThePlayingRenderer() {
        OutputTrack output = new OutputTrack(sink, track);
        sink.playing = true;
        output.callback.onDataRequest(track, 512);
        // The listener is installed after the first request, so that request cannot count, and the
        // next one, made while not playing, must not count either.
        renderer.wakeupListener = () -> wakeups++;
        sink.playing = false;
        output.callback.onDataRequest(track, 512);
        assertEquals(0, wakeups);
        sink.playing = true;
        output.callback.onDataRequest(track, 512);
        output.callback.onTearDown(track);
        // Both the playing data request and the tear-down woke the renderer, giving 2.
        assertEquals(2, wakeups);
        // A newer OutputTrack on the same sink leaves the old callback without effect, so the
        // count stays at 2.
        new OutputTrack(sink, track);
        output.callback.onDataRequest(track, 512);
        assertEquals(2, wakeups);
    }

    @Test
    public void onlyTheCurrentOutputEndsThePresentation() {
        OutputTrack older = new OutputTrack(sink, track);
        OutputTrack current = new OutputTrack(sink, track);
        // The older output's callback is ignored because a newer one was created after it.
        older.callback.onPresentationEnded(track);
        assertFalse(sink.presentationEnded);
        current.callback.onPresentationEnded(track);
        assertTrue(sink.presentationEnded);
    }

    @Test
    public void sinkEventReadsTheSelectionParameters() {
        StartupTask task = new StartupTask(2);
        task.invoke(new SinkHolder(new OutputSink()));
        task.invoke(new SinkHolder(sink));
        renderer.selectionController = new SelectionController();
        // Passes with no controller set, but throws NullPointerException once a controller exists
        // whose parameters are still null; setting them lets the next call pass.
        assertThrows(NullPointerException.class, () -> task.invoke(new SinkHolder(sink)));
        renderer.selectionController.parameters = "p";
        task.invoke(new SinkHolder(sink));
    }
}
