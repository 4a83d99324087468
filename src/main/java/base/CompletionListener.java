/*
 * Callback for completion that carries no result value.
 */
package base;

public interface CompletionListener {
    void onComplete();
}
