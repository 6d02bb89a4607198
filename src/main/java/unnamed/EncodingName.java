/*
 * Wraps a name string as a value object: equality and hashing depend only on the name, and
 * toString renders it inside an Encoding{name="..."} string.
 */
package unnamed;

/** An immutable encoding name. */
public final class EncodingName {

    public final String name;

    public EncodingName(String name) {
        // A null name is rejected at construction, so equals and hashCode never dereference a null
        // field.
        if (name == null) {
            ErrorReporter.throwNullPointer("name is null");
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EncodingName)) return false;
        EncodingName encoding = (EncodingName) o;
        return this.name.equals(encoding.name);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal string hashes, so XOR with the constant keeps hashCode consistent
        // with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return BuilderAppender.appendAll(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
