/*
 * Adds every element of source to destination, which must accept additions.
 */
package collect;

import java.util.Collection;

public final class CollectionHelpers {
    public static void addAllTo(Collection source, Collection destination) {
        destination.addAll(source);
    }
}
