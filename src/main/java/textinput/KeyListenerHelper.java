/*
 * Attaches a new EmojiWatcher to the EditText at construction and keeps it reachable.
 */
package textinput;

import android.widget.EditText;

import emojitext.EmojiWatcher;

public final class KeyListenerHelper {
    public final EmojiWatcher watcher;

    public KeyListenerHelper(EditText editText) {
        watcher = new EmojiWatcher(editText);
        editText.addTextChangedListener(watcher);
    }
}
