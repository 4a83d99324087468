/*
 * Process-wide emoji load state. A single instance holds the load state and the set of pending
 * init callbacks, and EmojiWatcher guards that set with the write lock.
 */
package emoji;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiRegistry {
    public static final int LOADING = 0;
    public static final int LOADED = 1;
    public static final int FAILED = 2;
    private static final EmojiRegistry instance = new EmojiRegistry();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Set initCallbacks = new HashSet();
    /**
     * Starts at LOADING; nothing in this class changes it, and getLoadState reads it without the
     * lock.
     */
    public int loadState = LOADING;

    public static EmojiRegistry get() {
        return instance;
    }

    public int getLoadState() {
        return loadState;
    }
}
