/*
 * Supplies a value either directly or through a suspending call that takes a continuation.
 */
package unnamed;

public interface ValueProvider extends SyncApi {
    Object provide();

    Object provideSuspended(SuspendLambdaBase continuation);
}
