/*
 * Read-only view of a frame's size and metadata.
 */
package image;

import imagemeta.ImageMetadata;

public interface ImageFrame {
    int getWidth();

    int getHeight();

    ImageMetadata getInfo();
}
