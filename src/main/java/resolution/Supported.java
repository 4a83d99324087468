/*
 * Successful resolution; carries the feature group that was chosen.
 */
package resolution;

import grouping.FeatureGroup;

public final class Supported implements ResolveResult {
    public final FeatureGroup group;

    public Supported(FeatureGroup group) {
        this.group = group;
    }
}
