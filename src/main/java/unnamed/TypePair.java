/*
 * Ordered pair of PositionPoints with value equality, so (a, b) and (b, a) are different pairs.
 */
package unnamed;

public final class TypePair {
    public final PositionPoint first;

    public final PositionPoint second;

    public TypePair(PositionPoint first, PositionPoint second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TypePair.class != obj.getClass()) {
            return false;
        }
        TypePair typePair = (TypePair) obj;
        return this.first.equals(typePair.first) && this.second.equals(typePair.second);
    }

    public final int hashCode() {
        // Example: point hashes 2 and 5 give 5 + 2 * 31 = 67.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        PositionPoint first = this.first;
        StringBuilder withFirst = builder.append(first);
        PositionPoint second = this.second;
        // The second point is printed only when it differs from the first.
        return BuilderAppender.appendAndBuild(withFirst, first.equals(second) ? "" : ", " + second, "]");
    }
}
