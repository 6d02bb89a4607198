package unnamed

/**
 * The episode screen's source: PlaybackViewModel fetches one episode's detail through its client.
 */
class PodcastRepository {

    val client = RestClient()
}
