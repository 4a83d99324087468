/*
 * Wraps one ImageMetadata reference, fixed at construction.
 */
package support;

import imagemeta.ImageMetadata;

public final class ImageInfoHolder {
    public final ImageMetadata metadata;

    public ImageInfoHolder(ImageMetadata metadata) {
        this.metadata = metadata;
    }
}
