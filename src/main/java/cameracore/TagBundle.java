/*
 * Tag data shared through DEFAULT; its map is always the empty, immutable map.
 */
package cameracore;

import java.util.Collections;
import java.util.Map;

public final class TagBundle {
    public static final TagBundle DEFAULT = new TagBundle();
    public final Map tags = Collections.emptyMap();
}
