/*
 * Forwards each ImageReaderSource call to one Android ImageReader and wraps acquired Images as
 * MediaFrames, so callers only see ImageFrames. Availability callbacks fire on the main looper and
 * are then handed to the caller's executor.
 */
package base;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

import cameracore.ImageAvailableListener;
import cameracore.ImageReaderSource;
import image.ImageFrame;
import image.MediaFrame;

/** An android.media.ImageReader as an ImageReaderSource. */
public final class ImageReaderAdapter implements ImageReaderSource {
    private final ImageReader reader;

    public ImageReaderAdapter(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public ImageFrame acquireLatestImage() {
        // ImageReader drops older queued images here and returns null when none is waiting; wrap
        // passes that null through.
        return wrap(reader.acquireLatestImage());
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrap(reader.acquireNextImage());
    }

    /**
     * Keeps null as null, so callers can test for "no image" directly.
     */
    private static ImageFrame wrap(Image image) {
        return image == null ? null : new MediaFrame(image);
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public void release() {
        // Clearing the listener only stops callbacks; the reader stays open until close().
        reader.setOnImageAvailableListener(null, null);
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }

    @Override
    public void addListener(ImageAvailableListener listener, Executor executor) {
        // The listener receives this adapter rather than the raw ImageReader, and the executor
        // decides which thread it runs on.
        reader.setOnImageAvailableListener(imageReader -> executor.execute(() -> listener.onImageAvailable(this)),
                new Handler(Looper.getMainLooper()));
    }

    @Override
    public int getQueueSize() {
        return reader.getMaxImages();
    }
}
