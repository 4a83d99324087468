/*
 * A TextWatcher whose only active hook is onTextChanged. While the watcher is enabled and the
 * registry is not LOADED, each text change registers one lazily created WatcherInitCallback with
 * the registry. refreshSelection re-applies the current selection once the state is LOADED.
 */
package emojitext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import emoji.EmojiRegistry;

/** Asks to hear of the emoji load while text is typed before it has loaded. */
public final class EmojiWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Setting this to false stops further registrations but does not remove one already added.
     */
    public boolean enabled = true;
    public WatcherInitCallback initCallback;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        EmojiRegistry registry = EmojiRegistry.get();
        if (enabled && registry.getLoadState() != EmojiRegistry.LOADED) {
            // Created once and reused, so repeated changes add the same object and the HashSet
            // keeps a single entry.
            if (initCallback == null) {
                initCallback = new WatcherInitCallback();
            }
            // initCallbacks is a plain HashSet, so the write lock is what serializes additions to
            // it.
            registry.lock.writeLock().lock();
            try {
                registry.initCallbacks.add(initCallback);
            } finally {
                registry.lock.writeLock().unlock();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
    }

    public static void refreshSelection(EditText editText, int loadState) {
        if (loadState == EmojiRegistry.LOADED) {
            // Re-setting the same bounds leaves the cursor where it is.
            editText.setSelection(editText.getSelectionStart(), editText.getSelectionEnd());
        }
    }
}
