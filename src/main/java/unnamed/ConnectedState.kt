package unnamed

/** The state a RetryHandler's source holds once its content is connected and loaded. */
class ConnectedState
