/*
 * Declares a closeable source that exposes a key and playback parameters.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableSource implements Closeable {
    public abstract ValueKeyBase getKey();

    public abstract ByteSource getPlaybackParams();
}
