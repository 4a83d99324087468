/*
 * Maps one untyped item to another.
 */
package functions;

public interface ObjectFunction {
    Object apply(Object item);
}
