/*
 * Mutable box for one value of any type, null until assigned.
 */
package util;

public final class ValueHolder {
    public Object value;
}
