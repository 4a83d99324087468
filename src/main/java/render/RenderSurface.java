/*
 * Contract for swapping, clearing or pausing the renderer that a surface draws with.
 */
package render;

import io.flutter.embedding.engine.renderer.m_2;

public interface RenderSurface {
    void replaceRenderer(m_2 renderer);

    void clearRenderer();

    void pause();
}
