/*
 * StreamExtractor implementation with no fields or methods of its own.
 */
package container;

import extract.StreamExtractor;

public final class ContainerExtractor implements StreamExtractor {
}
