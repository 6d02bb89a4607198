/*
 * Reads typed values from a source: primitives, strings, objects of a Type2 and a null check. It
 * also gives readers or adapters bound to an element descriptor.
 */
package unnamed;

public interface ValueReader {
    boolean isNullValue();
    boolean readBoolean();
    byte readByte();
    char readChar();
    double readDouble();
    float readFloat();
    Input getAdapter(ElementDescriptor descriptor);
    int readInt();
    long readLong();
    Object readObject(Type2 type);
    short readShort();
    String readString();
    abstract ValueReader withSchema(ElementDescriptor descriptor);
}
