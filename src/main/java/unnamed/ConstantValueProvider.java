package unnamed;

/**
 * There is no null check, so a null value makes resolve return null for every request.
 */
public final class ConstantValueProvider extends ItemHostFactory {
    public final FixedItemHost value;

    // Always returns the same host, whatever the request
    @Override
    public final ComposeItemHost resolve(final RequestData data, final RequestOptions options) {
        return this.value;
    }

    public ConstantValueProvider(final FixedItemHost value) {
        super();
        this.value = value;
    }
}
