/*
 * Appends without changing the input: the copy is always an ArrayList, whatever the input's type,
 * and a null list throws NullPointerException.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ListOps {
    // A new list: list, then element.
    public static List plus(List list, Object element) {
        List result = new ArrayList(list);
        result.add(element);
        return result;
    }
}
