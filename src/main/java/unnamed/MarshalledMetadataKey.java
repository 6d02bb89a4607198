/*
 * Refuses, at construction, any key name ending in "-bin". Its parse and toBytes delegate to the
 * ASCII marshaller, and toBytes additionally requires a non-null result.
 */
package unnamed;

/**
 * Metadata key whose values are converted with an ASCII marshaller.
 */
public final class MarshalledMetadataKey extends MetadataKey {

  public final AsciiMarshaller marshaller;

  public MarshalledMetadataKey(String name, boolean pseudo, AsciiMarshaller marshaller) {
    super(pseudo, name, marshaller);
    // For example, a name such as "x-id-bin" fails this check.
    Assertions.checkArgument(!name.endsWith("-bin"), "ASCII header is named %s.  Only binary headers may end with %s", name,
        "-bin");
    this.marshaller = marshaller;
  }

  @Override
  public Object parse(byte[] serialized) {
    return marshaller.parseAsciiString(serialized);
  }

  @Override
  public byte[] toBytes(Object value) {
    byte[] serialized = marshaller.toAsciiString(value);
    Assertions.checkNotNull(serialized,                  "null marshaller.toAsciiString()");
    return serialized;
  }
}
