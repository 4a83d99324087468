/*
 * Raw title and URL pair; the barcode test expects result kind 2.
 */
package vision;

public final class UrlBookmarkData {
    public String title, url;
}
