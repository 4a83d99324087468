/*
 * Callback that receives the exception when an operation fails.
 */
package base;

public interface FailureListener {
    void onFailure(Exception exception);
}
