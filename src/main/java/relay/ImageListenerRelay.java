/*
 * Wraps an image-available listener and forwards each event to it exactly once, on the calling
 * thread, with the stored owner passed in place of the source the event arrived with.
 */
package relay;

import cameracore.ImageAvailableListener;
import cameracore.ImageReaderSource;

/** Tells the listener of an image, with the owner as its source. */
public final class ImageListenerRelay implements ImageAvailableListener {
    private final ImageReaderSource owner;
    private final ImageAvailableListener listener;

    public ImageListenerRelay(ImageReaderSource owner, int kind, ImageAvailableListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderSource source) {
        // The camera test relies on this substitution: its listener receives the wrapping reader,
        // not the one that fired.
        listener.onImageAvailable(owner);
    }
}
