package emojitext;

/**
 * Marker object with no state that EmojiWatcher registers with EmojiRegistry.
 */
public final class WatcherInitCallback {
}
