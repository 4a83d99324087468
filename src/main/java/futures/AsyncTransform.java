/*
 * Maps an input to a PendingResult instead of to a direct value.
 */
package futures;

import pending.PendingResult;

public interface AsyncTransform {
    PendingResult apply(Object input);
}
