/*
 * Value holder contract: readiness check, fetch with a continuation, and store.
 */
package unnamed;

public interface ValueSource {
    Object fetch(FetchContinuation awaitAvail);

    boolean isReady();

    void store(Object value);
}
