/*
 * Immutable result holding an int kind, a title and a URL string, none of them checked for null.
 */
package links;

public final class LinkResult {
    public final int kind;
    public final String title;
    public final String url;

    public LinkResult(int kind, String title, String url) {
        this.kind = kind;
        this.title = title;
        this.url = url;
    }
}
