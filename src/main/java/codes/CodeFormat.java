/*
 * Barcode formats that a CodeWriter can be asked to produce.
 */
package codes;

public enum CodeFormat {
    EAN_13,
    UPC_A
}
