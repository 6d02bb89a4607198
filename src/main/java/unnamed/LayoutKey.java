/*
 * Immutable key made of two ids, a start and end range, flags, an optional weight array and a
 * paint holder, with equals and hashCode built over all seven fields.
 */
package unnamed;

import java.util.Arrays;

public final class LayoutKey {
    public final long primaryId;
    public final long secondaryId;
    public final long startIndex;
    public final long endIndex;
    public final long flags;
    public final float[] weights;
    public final PendingRequestHolder paint;
    
    public LayoutKey(long primary, long secondary, long startOffset, long endOffset, long flags, float[] weights, PendingRequestHolder paint) {
        this.primaryId = primary;
        this.secondaryId = secondary;
        this.startIndex = startOffset;
        this.endIndex = endOffset;
        this.flags = flags;
        this.weights = weights;
        this.paint = paint;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null) {
            Class type = obj.getClass();
            if(LayoutKey.class == type) {
                LayoutKey other = (LayoutKey) obj;
                // Ids and flags are compared directly, while both range ends go through
                // PackedLongs.equal.
                if(this.primaryId == other.primaryId && this.secondaryId == other.secondaryId && this.flags == other.flags && PackedLongs.equal(this.startIndex, other.startIndex) && PackedLongs.equal(this.endIndex, other.endIndex)) {
                    float[] ownWeights = this.weights;
                    float[] otherWeights = other.weights;
                    
                    // Weight arrays are compared by reference.
                    if(ownWeights == null ? otherWeights == null : ownWeights.equals(otherWeights)) {
                        // The paint holder must be the very same object, not merely an equal one.
                        return this.paint == other.paint;
                    }
                }
            }
        }
        
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.primaryId) * 0x1F;
        // Folds secondaryId, flags, startIndex and endIndex into the hash in that order, each step
        // using multiplier 0x1F.
        hash = AnalyticsLogger.mixLong(AnalyticsLogger.mixLong(AnalyticsLogger.mixLong(AnalyticsLogger.mixLong(hash, 0x1F, this.secondaryId), 0x1F, this.flags), 0x1F, this.startIndex), 0x1F, this.endIndex);
        float[] weights = this.weights;

        // Hashing the weights by content agrees with equals, because keys that are equal hold the
        // same array.
        return (hash + (weights != null ? Arrays.hashCode(weights) : 0)) * 0x1F + this.paint.hashCode();
    }
}
