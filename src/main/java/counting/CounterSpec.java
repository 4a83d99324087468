/*
 * Class with no state or behaviour.
 */
package counting;

public final class CounterSpec {
}
