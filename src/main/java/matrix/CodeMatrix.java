/*
 * Holds a one-dimensional barcode pattern; the array is kept as given, not copied.
 */
package matrix;

public final class CodeMatrix {
    // The bars, true for dark.
    public final boolean[] modules;

    public CodeMatrix(boolean[] modules) {
        this.modules = modules;
    }
}
