/*
 * Interface with no methods, implemented by ContainerExtractor.
 */
package extract;

public interface StreamExtractor {
}
