/*
 * Abstraction of an image reader. It acquires frames, reports size and capacity, exposes the
 * Surface that producers write into, and registers or clears an availability listener together
 * with its executor.
 */
package cameracore;

import android.view.Surface;

import java.util.concurrent.Executor;

import image.ImageFrame;

public interface ImageReaderSource {
    ImageFrame acquireLatestImage();

    ImageFrame acquireNextImage();

    void close();

    int getMaxImages();

    void release();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void addListener(ImageAvailableListener listener, Executor executor);

    int getQueueSize();
}
