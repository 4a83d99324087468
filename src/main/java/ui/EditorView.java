/*
 * A plain EditText subclass with only a context constructor.
 */
package ui;

import android.content.Context;
import android.widget.EditText;

public final class EditorView extends EditText {
    public EditorView(Context context) {
        super(context);
    }
}
