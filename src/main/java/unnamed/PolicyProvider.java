/*
 * A ValueState that also exposes a Policy through getPolicy.
 */
package unnamed;

public interface PolicyProvider extends ValueState {

    Policy getPolicy();
}
