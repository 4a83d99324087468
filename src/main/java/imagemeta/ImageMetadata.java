/*
 * Immutable per-frame metadata: a crop rectangle, which can be null as MediaFrame passes, tags,
 * and a timestamp. When it comes from MediaFrame, the timestamp is Image.getTimestamp in
 * nanoseconds.
 */
package imagemeta;

import android.graphics.Rect;

import cameracore.TagBundle;

public final class ImageMetadata {
    public final Rect cropRect;
    public final TagBundle tags;
    public final long time;

    public ImageMetadata(Rect cropRect, TagBundle tags, long time) {
        this.cropRect = cropRect;
        this.tags = tags;
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
