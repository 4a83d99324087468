/*
 * Callback that receives whether a feature is enabled.
 */
package common;

public interface FeatureCallback {
    void onCompleted(boolean enabled);
}
