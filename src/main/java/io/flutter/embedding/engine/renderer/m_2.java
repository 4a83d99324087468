/*
 * Listener registry backed by CopyOnWriteArraySet. Adding a duplicate is ignored, removing an
 * absent listener does nothing, and iteration during changes sees a snapshot.
 */
package io.flutter.embedding.engine.renderer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** A renderer's display listeners: a adds one, g removes it. */
public final class m_2 {
    public final Set listeners = new CopyOnWriteArraySet();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void g(Object listener) {
        listeners.remove(listener);
    }
}
