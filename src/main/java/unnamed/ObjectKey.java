/*
 * Wraps a non-null object as a cache key component: identity and hashing come from the object's
 * own equals and hashCode, and the digest comes from its toString bytes in the shared charset.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKeyComponent {
    public final Object key;

    public ObjectKey(Object obj) {
        RoomDatabaseFactory.checkNotNull(obj, "Argument must not be null");
        this.key = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Two keys whose objects print the same text feed identical bytes to the digest, even when
        // their equals differs.
        messageDigest.update(this.key.toString().getBytes(CacheKeyComponent.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) obj;
            return this.key.equals(objectKey.key);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.key + "}";
    }
}
