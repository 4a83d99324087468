/*
 * Immutable pairing of a feature set and a use-case list, both stored as passed, without copying.
 */
package config;

import java.util.List;
import java.util.Set;

public final class SessionSpec {
    public final Set features;
    public final List useCases;

    public SessionSpec(Set features, List useCases) {
        this.features = features;
        this.useCases = useCases;
    }
}
