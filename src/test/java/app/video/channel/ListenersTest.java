/*
 * Each TaggedHolder constructor overload wraps a different target and exposes it through target: a
 * CountDownLatch, a ListResultSink, a Transform, a form field list, an event logger or an
 * EmojiInputHelper. Each test builds a holder through one overload, calls its callback methods,
 * and then inspects the target or the shared static state it touches. Two such pieces of state are
 * SdkSettings.autoLogEnabled and the EmojiRegistry singleton. Robolectric supplies the application
 * Context used by the logger and the EditorView.
 */
package app.video.channel;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import applog.EventLoggerImpl;
import base.EmojiInputHelper;
import emoji.EmojiRegistry;
import emojitext.EmojiKeyListenerWrapper;
import emojitext.EmojiWatcher;
import functions.Transform;
import results.ListResultSink;
import sdk.SdkSettings;
import ui.EditorView;

@RunWith(RobolectricTestRunner.class)
public final class ListenersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valueFailureAndCompletionCountTheLatchDown() {
        // A count of 1 means a single call of any one of the three callbacks brings the latch to
        // zero.
        TaggedHolder value = new TaggedHolder(1);
        TaggedHolder failure = new TaggedHolder(1);
        TaggedHolder completion = new TaggedHolder(1);
        value.onValue(null);
        failure.onFailure(new Exception());
        completion.onComplete();
        for (TaggedHolder latch : List.of(value, failure, completion)) {
            assertEquals(0, ((CountDownLatch) latch.target).getCount());
        }
    }

    @Test
    public void listResultCompletesWithACopyOrFails() throws Exception {
        ListResultSink sink = new ListResultSink();
        List<Object> list = new ArrayList<>(List.of("a"));
        // onValue completes the sink with a copy, so adding "b" to the list afterwards leaves the
        // result as ["a"].
        new TaggedHolder(7, sink).onValue(list);
        list.add("b");
        assertEquals(List.of("a"), sink.get());
        // A null list is rejected with NullPointerException instead of completing the sink.
        assertThrows(NullPointerException.class, () -> new TaggedHolder(7, new ListResultSink()).onValue(null));
        ListResultSink timedOut = new ListResultSink();
        // A TimeoutException completes the sink exceptionally, whereas the IOException below
        // completes it normally with an empty list.
        new TaggedHolder(7, timedOut).onSessionError(new TimeoutException());
        assertTrue(timedOut.isCompletedExceptionally());
        ListResultSink failed = new ListResultSink();
        new TaggedHolder(7, failed).onSessionError(new IOException());
        assertEquals(List.of(), failed.get());
    }

    @Test
    public void asyncTransformHoldsTheResult() {
        // apply returns an object whose value field holds the transform's result: 2 * 2 gives 4.
        assertEquals(4, new TaggedHolder(0, (Transform) input -> (int) input * 2).apply(2).value);
        TaggedHolder failing = new TaggedHolder(0, (Transform) input -> {
            throw new IllegalStateException();
        });
        // An exception thrown by the transform propagates out of apply instead of being stored in
        // the result.
        assertThrows(IllegalStateException.class, () -> failing.apply(1));
    }

    @Test
    public void formFieldValuesAreEncoded() throws Exception {
        List<Object> fields = new ArrayList<>();
        TaggedHolder form = new TaggedHolder(0, fields);
        // The value is form-encoded and joined to the name with "=": the space becomes "+" and "&"
        // becomes "%26", giving q=a+b%26c.
        form.addFormField("q", "a b&c");
        assertEquals(List.of("q=a+b%26c"), fields);
        // A null value throws NullPointerException and adds nothing to the list.
        assertThrows(NullPointerException.class, () -> form.addFormField("q", null));
    }

    @Test
    public void implicitEventsAreLoggedWhileAutoLogIsOn() {
        TaggedHolder logger = new TaggedHolder(context, "1234");
        Bundle parameters = new Bundle();
        parameters.putString("k", "v");
        logger.logEvent("x", parameters);
        // autoLogEnabled is static, so the finally block restores it to true even if logEvent
        // throws; otherwise later tests would run with logging off.
        SdkSettings.autoLogEnabled = false;
        try {
            logger.logEvent("y", parameters);
        } finally {
            SdkSettings.autoLogEnabled = true;
        }
        List<Bundle> events = ((EventLoggerImpl) logger.target).events;
        // Only "x" was recorded, because "y" was dropped while auto-logging was off.
        assertEquals(1, events.size());
        // The event name is stored in the logged Bundle under "_eventName", next to the caller's
        // parameters.
        assertEquals("x", events.get(0).getString("_eventName"));
        assertEquals("v", events.get(0).getString("k"));
    }

    @Test
    public void emojiInputWrapsListenersAndFollowsTheRegistry() {
        EditorView view = new EditorView(context);
        TaggedHolder input = new TaggedHolder(view);
        KeyListener digits = DigitsKeyListener.getInstance();
        // A DigitsKeyListener is returned as is, without wrapping.
        assertSame(digits, input.wrapKeyListener(digits));
        KeyListener wrapped = input.wrapKeyListener(TextKeyListener.getInstance());
        assertTrue(wrapped instanceof EmojiKeyListenerWrapper);
        // An already wrapped listener is not wrapped a second time, and null passes through as
        // null.
        assertSame(wrapped, input.wrapKeyListener(wrapped));
        assertNull(input.wrapKeyListener(null));

        EmojiRegistry registry = EmojiRegistry.get();
        // With the shared registry set to LOADING, setting text makes the watcher register its
        // init callback there.
        registry.loadState = EmojiRegistry.LOADING;
        view.setText("hi");
        EmojiWatcher watcher = ((EmojiInputHelper) input.target).delegate.watcher;
        assertTrue(registry.initCallbacks.contains(watcher.initCallback));
        // Disabling clears watcher.enabled and also removes the init callback from the registry.
        input.setEnabled(false);
        assertFalse(watcher.enabled);
        assertFalse(registry.initCallbacks.contains(watcher.initCallback));
        registry.loadState = EmojiRegistry.LOADED;
        // With the registry LOADED, re-enabling keeps the existing selection 1..2 intact.
        view.setSelection(1, 2);
        input.setEnabled(true);
        assertTrue(watcher.enabled);
        assertEquals(List.of(1, 2), List.of(view.getSelectionStart(), view.getSelectionEnd()));
        registry.loadState = EmojiRegistry.LOADING;
        view.setText("hey");
        // With the registry back at LOADING, new text plus another enable leaves the callback
        // registered again.
        input.setEnabled(true);
        assertTrue(registry.initCallbacks.contains(watcher.initCallback));
    }
}
