/*
 * Shared base state: one lock object and a reassignable selection controller reference.
 */
package render;

import selection.SelectionController;

public class RendererBase {
    public final Object lock = new Object();
    public SelectionController selectionController;
}
