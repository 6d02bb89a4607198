package unnamed

/**
 * Body of the tracker sync request (sync/prod). No caller builds one yet.
 */
class JixieTracker
