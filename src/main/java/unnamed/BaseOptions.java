/*
 * Turns flag bits into two switches: bit 1 disables audio, bit 2 disables video, and 0 allows
 * both.
 */
package unnamed;

public abstract class BaseOptions {
    public final boolean allowAudio;
    public final boolean allowVideo;

    public BaseOptions(int flags) {
        boolean audio = (flags & 1) == 0;
        boolean video = (flags & 2) == 0;
        this.allowAudio = audio;
        this.allowVideo = video;
    }
}
