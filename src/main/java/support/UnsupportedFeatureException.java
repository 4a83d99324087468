/*
 * Checked exception for a camera feature the device lacks; FeatureGroupCheck throws it.
 */
package support;

public final class UnsupportedFeatureException extends Exception {
    public UnsupportedFeatureException(String message) {
        super(message);
    }
}
