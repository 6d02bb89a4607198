/*
 * Abstract random-access list that subclasses extend with time seeking and repeat-mode setting.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class SeekableList extends BaseList implements java.util.RandomAccess, PrimitiveCollection {

  public abstract void seekTo(long timeMs);

  public abstract void setRepeatMode(int repeatMode);
}
