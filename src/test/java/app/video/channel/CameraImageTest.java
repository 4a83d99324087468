/*
 * Robolectric tests of TaggedHolder in its camera roles: feature-group resolution by priority, an
 * ImageReader adapter that reports drawn frames and stops after release, session error handling by
 * state and error type, moving a display listener between renderers, and a provider that builds a
 * new TransportContext on each call.
 */
package app.video.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.ImageReaderAdapter;
import cameracore.CameraInfoState;
import cameracore.ContextHolder;
import cameracore.TagBundle;
import config.SessionSpec;
import image.ImageFrame;
import io.flutter.embedding.engine.renderer.m_2;
import render.SurfaceHost;
import resolution.ResolveResult;
import resolution.Supported;
import resolution.Unsupported;
import session.CaptureSession;
import session.CaptureSession.State;
import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
public final class CameraImageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Offers candidate groups B then C on top of the spec's required features; a supported result
     * lists the required features first, then the supported candidates in order.
     */
    private static ResolveResult resolve(Set supported, SessionSpec spec) {
        ArrayList groups = new ArrayList(List.of("B", "C"));
        return new TaggedHolder(0, new CameraInfoState(supported)).resolveFeatureGroup(spec, groups, 0, new ArrayList());
    }

    private static List features(ResolveResult result) {
        return new ArrayList(((Supported) result).group.features);
    }

    @Test
    public void featureGroupsResolveByPriority() {
        SessionSpec spec = new SessionSpec(Set.of("A"), List.of("preview"));
        // Trace: A is required and supported; B is not supported, so it is skipped; C is
        // supported, giving [A, C].
        assertEquals(List.of("A", "C"), features(resolve(Set.of("A", "C"), spec)));
        assertEquals(List.of("A", "B", "C"), features(resolve(Set.of("A", "B", "C"), spec)));
        // Neither candidate is supported, yet the required A alone still resolves.
        assertEquals(List.of("A"), features(resolve(Set.of("A"), spec)));
        // The required A is unsupported, so resolution fails whatever B and C are.
        assertSame(Unsupported.INSTANCE, resolve(Set.of("B", "C"), spec));
        // An empty use-case list also yields Unsupported rather than an exception.
        assertSame(Unsupported.INSTANCE, resolve(Set.of("A"), new SessionSpec(Set.of("A"), List.of())));
    }

    /**
     * Draws one empty frame to the surface, then runs pending main-looper tasks so listeners fire
     * before the next assertion.
     */
    private static void draw(Surface surface) {
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageReaderGivesDrawnFrames() {
        TaggedHolder reader = new TaggedHolder(0, new ImageReaderAdapter(ImageReader.newInstance(4, 3, ImageFormat.YUV_420_888, 2)));
        assertEquals(4, reader.getWidth());
        assertEquals(3, reader.getHeight());
        assertEquals(2, reader.getMaxImages());
        // Nothing has been drawn yet, so there is no image.
        assertNull(reader.acquireLatestImage());
        List<Object> sources = new ArrayList<>();
        reader.addListener(sources::add, Runnable::run);
        draw(reader.getSurface());
        // The listener receives the wrapping TaggedHolder, not the inner reader.
        assertEquals(List.of(reader), sources);
        ImageFrame frame = reader.acquireLatestImage();
        assertEquals(4, frame.getWidth());
        assertEquals(3, frame.getHeight());
        // The first frame's time is 1, and its tags are the shared default bundle.
        assertEquals(1, frame.getInfo().getTime());
        assertSame(TagBundle.DEFAULT, frame.getInfo().tags);
        reader.release();
        draw(reader.getSurface());
        // After release a second drawn frame reaches no listener, so the count stays at 1.
        assertEquals(1, sources.size());
        reader.close();
        // Once closed, acquiring the next image throws IllegalStateException.
        assertThrows(IllegalStateException.class, reader::acquireNextImage);
    }

    /**
     * Runs onSessionError on a session in the given state holding one open entry; the tracker is
     * expected to be cleared in every case.
     */
    private static State afterError(State state, Throwable error) {
        CaptureSession session = new CaptureSession();
        session.state = state;
        session.openTracker.add("open");
        new TaggedHolder(0, session).onSessionError(error);
        assertTrue(session.openTracker.isEmpty());
        return session.state;
    }

    @Test
    public void sessionErrorClosesOnlyOpenedOrClosingSessions() {
        // OPENED, CLOSED and RELEASING sessions all end RELEASED after an IOException.
        assertEquals(State.RELEASED, afterError(State.OPENED, new IOException()));
        assertEquals(State.RELEASED, afterError(State.CLOSED, new IOException()));
        assertEquals(State.RELEASED, afterError(State.RELEASING, new IOException()));
        // An OPENING session keeps its state.
        assertEquals(State.OPENING, afterError(State.OPENING, new IOException()));
        // A CancellationException leaves even an OPENED session in its state.
        assertEquals(State.OPENED, afterError(State.OPENED, new CancellationException()));
    }

    @Test
    public void renderSurfaceMovesTheDisplayListener() {
        Object listener = new Object();
        SurfaceHost host = new SurfaceHost(new View(context), listener);
        TaggedHolder surface = new TaggedHolder(0, host);
        m_2 old = new m_2();
        m_2 next = new m_2();
        host.renderer = old;
        old.a(listener);
        surface.replaceRenderer(next);
        // Replacing removes the listener from the old renderer and installs the new one as the
        // host's renderer.
        assertTrue(old.listeners.isEmpty());
        assertSame(next, host.renderer);
        surface.pause();
        // Pausing puts the listener on the current renderer and keeps that renderer in place.
        assertEquals(Set.of(listener), next.listeners);
        assertSame(next, host.renderer);
        surface.clearRenderer();
        // Clearing hides the view with alpha 0, removes the listener and drops the renderer.
        assertEquals(0f, host.view.getAlpha(), 0f);
        assertTrue(next.listeners.isEmpty());
        assertNull(host.renderer);
    }

    @Test
    public void eachTransportContextIsNew() {
        TaggedHolder provider = new TaggedHolder(0, new ContextHolder(context));
        TransportContext first = (TransportContext) provider.get();
        TransportContext second = (TransportContext) provider.get();
        assertSame(context, first.context);
        // Distinct source instances show that each get builds new ones, while the context is
        // shared.
        assertNotSame(first.timeSource, second.timeSource);
        assertNotSame(first.tickSource, second.tickSource);
    }
}
