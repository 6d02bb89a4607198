/*
 * Three-argument callback that returns an Object result.
 */
package unnamed;

public interface ClickCallback2 extends LambdaFunction {

  Object invoke(Object v, Object v1, Object v2);
}
