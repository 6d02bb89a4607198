/*
 * Protocol buffer message with one int field, `version_` at field number 1, whose generic
 * operations are answered by `dynamicMethod`. A default instance is built and registered when the
 * class loads, `parseFrom` decodes bytes against it, and the parser is created on first request.
 */
package unnamed;

public final class ProtoVersion extends
    GeneratedMessage {
  private static volatile MessageParser PARSER;
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public static ProtoVersion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoVersion parseFrom(
      ByteString data,
      ExtensionRegistry extensionRegistry)
      throws InvalidProtocolBufferException {
    return (ProtoVersion) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  @Override
  public final Object dynamicMethod(
      int method) {
    // Each ordinal returns one artifact: a new instance, a builder wrapping the default, the
    // default itself, the field schema, byte 1, null, or the shared parser; any other ordinal is
    // reported as unsupported.
    switch (AnalyticsLogger.methodOrdinal(method)) {
      case 3:
        return new ProtoVersion();
      case 4:
        return new ProtoMessageWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 2: {Object[] fields = new Object[] {
            "version_",
        };
        return new Info(DEFAULT_INSTANCE,
            "", fields);}
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 6:
        {
          MessageParser parser = PARSER;
          // Double-checked locking on the volatile `PARSER` makes threads that race here end up
          // with one parser.
          if (parser == null) {
            MessageParser created;
            synchronized (ProtoVersion.class) {
              created = PARSER;
              if (created == null) {
                created = new DefaultMessageParser();
                PARSER = created;
              }
            }
            return created;
          }
          return parser;}
      default:
        Failures.unsupported();
        return null;
    }
  }

  private static final
      ProtoVersion DEFAULT_INSTANCE;
  static {
    ProtoVersion protoVersionImpl = new ProtoVersion();
    DEFAULT_INSTANCE = protoVersionImpl;
    GeneratedMessage.registerDefaultInstance(ProtoVersion.class, protoVersionImpl);
  }

}
