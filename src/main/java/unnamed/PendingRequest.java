package unnamed;

/**
 * Pairs a request with a flag that marks it done.
 */
public final class PendingRequest {
    public RestClient request;
    public boolean done;
}
