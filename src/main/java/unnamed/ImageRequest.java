/*
 * Contract for an image load request that can be started, paused and cleared, and whose state can
 * be queried.
 */
package unnamed;

public interface ImageRequest {
    void begin();

    void clear();

    boolean isCleared();

    boolean isComplete();

    boolean isEquivalentTo(ImageRequest imageRequest);

    boolean isFailed();

    boolean isRunning();

    void pause();
}
