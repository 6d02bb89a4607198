/*
 * A future whose pending description reads the completer through a reference. It shows the
 * completer's tag, or a notice when the reference has been cleared.
 */
package unnamed;

public final class TaggedFutureToString extends BaseFuture {
    public final CompleterReference completer;

    public TaggedFutureToString(CompleterReference completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        FutureCompleter futureCompleter = (FutureCompleter) this.completer.completerRef.get();
        if (futureCompleter != null) {
            return "tag=[" + futureCompleter.tag + "]";
        }
        return "Completer object has been garbage collected, future will fail soon";
    }
}
