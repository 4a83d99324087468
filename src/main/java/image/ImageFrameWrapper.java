/*
 * Reports width and height from a fixed Size, and metadata from an ImageInfoHolder that getInfo
 * reads on every call rather than capturing it at construction.
 */
package image;

import android.util.Size;

import imagemeta.ImageMetadata;
import support.ImageInfoHolder;

public final class ImageFrameWrapper implements ImageFrame {
    private final Size size;
    private final ImageInfoHolder info;

    public ImageFrameWrapper(ImageFrame frame, Size size, ImageInfoHolder info) {
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageMetadata getInfo() {
        return info.metadata;
    }
}
