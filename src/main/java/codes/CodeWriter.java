/*
 * Encodes text as a barcode matrix for a given format and hints.
 */
package codes;

import java.util.EnumMap;

import matrix.CodeMatrix;

public interface CodeWriter {
    CodeMatrix encodeUpcA(String contents, CodeFormat format, EnumMap hints);
}
