/*
 * Raw title and URL pair; the barcode test expects result kind 3.
 */
package vision;

public final class UrlData {
    public String title, url;
}
