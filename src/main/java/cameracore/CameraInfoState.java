/*
 * Immutable wrapper around a set of supported features; the set is stored as given, not copied.
 */
package cameracore;

import java.util.Set;

public final class CameraInfoState {
    public final Set supportedFeatures;

    public CameraInfoState(Set supportedFeatures) {
        this.supportedFeatures = supportedFeatures;
    }
}
