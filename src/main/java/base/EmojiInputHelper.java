/*
 * Gives an EditorView a KeyListenerHelper, built once at construction and exposed as delegate.
 */
package base;

import textinput.KeyListenerHelper;
import ui.EditorView;

public final class EmojiInputHelper {
    public final KeyListenerHelper delegate;

    public EmojiInputHelper(EditorView view) {
        delegate = new KeyListenerHelper(view);
    }
}
