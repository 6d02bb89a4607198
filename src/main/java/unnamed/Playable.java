/*
 * Something that can be played, exposing its playback source and whether it is ready.
 */
package unnamed;

public interface Playable {
    PlaybackSource getSource();

    boolean isReady();
}
