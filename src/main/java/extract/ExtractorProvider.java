/*
 * Supplies an array of StreamExtractors.
 */
package extract;

public interface ExtractorProvider {
    StreamExtractor[] createExtractors();
}
