/*
 * Exposes an android.media.Image as an ImageFrame. Size comes straight from the image, and each
 * getInfo call builds new metadata with no crop rect, the shared empty tag bundle and the image's
 * timestamp.
 */
package image;

import android.media.Image;

import cameracore.TagBundle;
import imagemeta.ImageMetadata;

public final class MediaFrame implements ImageFrame {
    private final Image image;

    public MediaFrame(Image image) {
        this.image = image;
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public ImageMetadata getInfo() {
        return new ImageMetadata(null, TagBundle.DEFAULT, image.getTimestamp());
    }
}
