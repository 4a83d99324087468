/*
 * Callback told which ImageReaderSource has an image ready.
 */
package cameracore;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderSource source);
}
