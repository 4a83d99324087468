/*
 * Picks a HashMap capacity that fits expectedSize entries under a 0.75 load factor; for example,
 * 12 gives 12/0.75+1 = 17, and 2 gives 3.
 */
package collect;

public final class MapSizing {
    public static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f) + 1;
    }
}
