/*
 * Callback that receives a single untyped value.
 */
package base;

public interface ValueListener {
    void onValue(Object value);
}
