/*
 * Immutable wrapper for a set of features, stored without copying.
 */
package grouping;

import java.util.Set;

public final class FeatureGroup {
    public final Set features;

    public FeatureGroup(Set features) {
        this.features = features;
    }
}
