package unnamed;

/**
 * Pairs a request with a flag that is set while one of its calls is in flight.
 */
public final class PendingRequest {
    public RestClient request;
    public boolean inProgress;
}
