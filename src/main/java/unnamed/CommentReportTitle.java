/*
 * A constant value object: getValue always yields 0, any two instances are equal, and hashCode and
 * toString return fixed values.
 */
package unnamed;

public final class CommentReportTitle extends IntProvider {

    @Override
    public final int getValue() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof CommentReportTitle;
    }

    @Override
    public final int hashCode() {
        return -600461299;
    }

    @Override
    public final String toString() {
        return "Title(title=Alasan pelaporan komentar :)";
    }
}
