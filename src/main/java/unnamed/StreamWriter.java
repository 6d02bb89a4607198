/*
 * Single-method callback taking a value, a lambda holder, a composer and a changed int.
 */
package unnamed;

public interface StreamWriter {
    void write(Object value, ComposableLambdaHolder lambdaHolder, hu2 composer, int changed);
}
