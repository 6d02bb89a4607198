/*
 * Merges two cache key components into one composite key. The digest, equality and hash all use
 * both parts, and the digest always takes the source key first.
 */
package unnamed;

import java.security.MessageDigest;

@SuppressWarnings("unused")
public final class DataCacheKey implements CacheKeyComponent {
   public final CacheKeyComponent sourceKey;
   public final CacheKeyComponent signature;

   public DataCacheKey(CacheKeyComponent sourceKey, CacheKeyComponent signature) {
      this.sourceKey = sourceKey;
      this.signature = signature;
   }

   @Override
   public void updateDigest(MessageDigest digest) {
      // The order is part of the key: swapping these two calls would change the digest bytes for
      // the same pair.
      this.sourceKey.updateDigest(digest);
      this.signature.updateDigest(digest);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof DataCacheKey) {
         DataCacheKey other = (DataCacheKey)obj;
         // Both parts must be equal; null or an object of any other class falls through to false.
         if (this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // For example, part hashes 2 and 5 give 2 * 31 + 5 = 67.
      return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DataCacheKey{sourceKey=");
      builder.append(this.sourceKey);
      builder.append(", signature=");
      builder.append(this.signature);
      builder.append('}');
      return builder.toString();
   }
}
