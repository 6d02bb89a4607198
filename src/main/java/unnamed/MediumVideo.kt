/*
 * Wraps a Video as a VideoBase whose media type is fixed at 3.
 */
package unnamed

data class MediumVideo(val item: Video) : VideoBase() {
    override val mediaType = 3
}
