package unnamed;

/** A value that CommonUtils.hashObject combines by its own hashCode. */
public interface HashedValue {
}
