/*
 * Holds a view, its current renderer and a display listener object; only the renderer reference
 * can be reassigned after construction.
 */
package render;

import android.view.View;

import io.flutter.embedding.engine.renderer.m_2;

public final class SurfaceHost {
    public final View view;
    public m_2 renderer;
    public final Object displayListener;

    public SurfaceHost(View view, Object displayListener) {
        this.view = view;
        this.displayListener = displayListener;
    }
}
