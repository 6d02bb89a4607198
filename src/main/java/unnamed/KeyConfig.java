/*
 * Protocol buffer lite message with two int fields, a key size and a version, plus a shared
 * default instance that serves as the prototype for builders and parsing. The runtime calls h with
 * an ordinal to get metadata, new instances, a builder, the default or the parser. The Info object
 * describes the field layout by name, so those names must match the Java fields.
 */
package unnamed;

public final class KeyConfig extends GeneratedMessageLite {
  private static final KeyConfig DEFAULT_INSTANCE = new KeyConfig();
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  /**
   * Created lazily in h and published through volatile with double-checked locking.
   */
  private static volatile Parser PARSER;
  // Field names are looked up by name through the message info below
  private int keySize_;
  public static final int VERSION_FIELD_NUMBER = 3;
  private int version_;

  static {
    GeneratedMessageLite.registerDefaultInstance(KeyConfig.class, DEFAULT_INSTANCE);
  }

  /**
   * Writes the field directly with no range check.
   */
  public static void setKeySize(final KeyConfig config, final int size) {
    config.keySize_ = size;
  }

  public static MessageBuilder3 newBuilder() {
    return (MessageBuilder3) KeyConfig.DEFAULT_INSTANCE.g();
  }

  public static KeyConfig parseFrom(final CodedInput input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (KeyConfig) GeneratedMessageLite.parseFrom(KeyConfig.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  public final Object h(final int n) {
    // Ordinals 0 to 6 are handled; any other value goes to Failures.fail.
    switch (BundleUtils.toOrdinal(n)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The names follow field-number order: keySize_ (2), then version_ (3).
        return new Info(KeyConfig.DEFAULT_INSTANCE, "", new Object[] { "keySize_", "version_" });
      case 3:
        return new KeyConfig();
      case 4:
        return new MessageBuilder3(KeyConfig.DEFAULT_INSTANCE);
      case 5:
        return KeyConfig.DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = KeyConfig.PARSER;
          if (parser == null) {
            // The second null check under the class lock ensures that only one parser is created
            // when threads race.
            synchronized (KeyConfig.class) {
              parser = KeyConfig.PARSER;
              if (parser == null) {
                parser = new KeyConfigParser();
                KeyConfig.PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        Failures.fail();
        return null;
    }
  }

  public final int getKeySize() {
    return this.keySize_;
  }
}
