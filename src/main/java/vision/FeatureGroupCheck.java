/*
 * Checks a feature group against a camera: an empty use-case list throws IllegalArgumentException,
 * and the first feature, in the group's iteration order, that is missing from the camera's
 * supported set raises the checked exception naming it.
 */
package vision;

import cameracore.CameraInfoState;
import config.SessionSpec;
import grouping.FeatureGroup;
import support.UnsupportedFeatureException;

public final class FeatureGroupCheck {
    public static void verify(CameraInfoState camera, SessionSpec spec, FeatureGroup group) throws UnsupportedFeatureException {
        if (spec.useCases.isEmpty()) {
            throw new IllegalArgumentException("No use cases");
        }
        for (Object feature : group.features) {
            if (!camera.supportedFeatures.contains(feature)) {
                throw new UnsupportedFeatureException(feature + " is not supported");
            }
        }
    }
}
