/*
 * CodeWriter backed by ZXing's EAN13Writer; neither the format and hints arguments nor the kind
 * field affect the output.
 */
package encoder;

import com.google.zxing.oned.EAN13Writer;

import java.util.EnumMap;

import codes.CodeFormat;
import codes.CodeWriter;
import matrix.CodeMatrix;

public final class Ean13Writer implements CodeWriter {
    public final int kind;

    public Ean13Writer(int kind) {
        this.kind = kind;
    }

    // Encodes contents as EAN-13.
    @Override
    public CodeMatrix encodeUpcA(String contents, CodeFormat format, EnumMap hints) {
        // ZXing returns the bar pattern as booleans and throws IllegalArgumentException for
        // contents it cannot encode.
        return new CodeMatrix(new EAN13Writer().encode(contents));
    }
}
