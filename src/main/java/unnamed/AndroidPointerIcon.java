/*
 * Value object wrapping a pointer icon type code. Two instances are equal only when both are
 * exactly AndroidPointerIcon and carry the same type. hashCode returns the type itself, so equal
 * objects always share a hash, and toString prints the type.
 */
package unnamed;

public final class AndroidPointerIcon implements PointerIconSource {
    public final int type;

    public AndroidPointerIcon(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            java.lang.Class<?> cls = obj == null ? null : obj.getClass();
            if (AndroidPointerIcon.class.equals(cls) && this.type == ((AndroidPointerIcon) obj).type) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final java.lang.String toString() {
        return BuilderAppender.appendAndBuild(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
    }
}
