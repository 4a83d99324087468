/*
 * Mutable selection parameters, null until set, beside a dedicated lock object.
 */
package selection;

public final class SelectionController {
    public final Object lock = new Object();
    public Object parameters;
}
