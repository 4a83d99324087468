/*
 * Checks small helpers: StartupTask's exception throwers and their exact messages, JSON conversion
 * of wrapped lists and maps, extractor creation, and TaggedHolder's dial-key test.
 */
package app.audio;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.video.channel.TaggedHolder;
import container.ContainerExtractor;
import extract.StreamExtractor;
import items.ValueItem;

@RunWith(RobolectricTestRunner.class)
public final class SmallJobsTest {
    private final StartupTask task = new StartupTask(0);

    @Test
    public void errorHelpersThrowTheirMessages() {
        // The message is the prefix followed by the number, so "bad: " and 3 give "bad: 3"; the
        // FileNotFound helper below follows the same pattern.
        assertEquals("bad: 3", assertThrows(GeneralSecurityException.class, () -> StartupTask.throwGeneralSecurity(3, "bad: ")).getMessage());
        assertEquals("m", assertThrows(GeneralSecurityException.class, () -> StartupTask.throwGeneralSecurityUnchecked("m")).getMessage());
        Throwable cause = new Throwable();
        // Prefix and number are joined with no separator, giving "p1", and the given throwable
        // becomes the cause.
        SecurityException security = assertThrows(SecurityException.class, () -> StartupTask.throwSecurity("p", 1, cause));
        assertEquals("p1", security.getMessage());
        assertSame(cause, security.getCause());
        assertEquals("k is a reserved key for the encryption keyset.",
                assertThrows(SecurityException.class, () -> StartupTask.throwReservedKey("k")).getMessage());
        assertEquals("x", assertThrows(IllegalArgumentException.class, () -> StartupTask.throwIllegalArgument("x")).getMessage());
        // A null message does not yield an IllegalArgumentException; NullPointerException is
        // thrown instead.
        assertThrows(NullPointerException.class, () -> StartupTask.throwIllegalArgument(null));
        assertEquals("no: 2", assertThrows(FileNotFoundException.class, () -> StartupTask.throwFileNotFound(2, "no: ")).getMessage());
    }

    @Test
    public void valuesConvertToJson() {
        // A wrapped list becomes a JSON array and a wrapped map a JSON object with the same keys.
        assertEquals("[1,2]", task.apply(new ValueItem(List.of(1, 2))).toString());
        assertEquals(1, ((JSONObject) task.apply(new ValueItem(Map.of("k", 1)))).optInt("k"));
        // A bare List, not wrapped in ValueItem, fails a cast.
        assertThrows(ClassCastException.class, () -> task.apply(List.of(1)));
    }

    @Test
    public void focusCheckSeesAFocusedChild() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        EditText child = new EditText(context);
        parent.addView(child);
        assertFalse(task.c(parent));
        child.requestFocus();
        assertTrue(task.c(parent));
    }

    @Test
    public void eachCallMakesANewExtractor() {
        StreamExtractor[] first = task.createExtractors();
        // Exactly one extractor, a ContainerExtractor, is returned per call.
        assertEquals(1, first.length);
        assertTrue(first[0] instanceof ContainerExtractor);
        // Comparing the first element of two calls shows no instance is reused.
        assertNotSame(first[0], task.createExtractors()[0]);
    }

    @Test
    public void dialKeysAreDigitsHashAndStar() {
        // All ten digits plus '#' and '*' are accepted.
        for (char key : "0123456789#*".toCharArray()) {
            assertTrue(TaggedHolder.isDialKey(key));
        }
        // Letters and other punctuation, '/' included, are rejected.
        assertFalse(TaggedHolder.isDialKey('a'));
        assertFalse(TaggedHolder.isDialKey('/'));
    }
}
