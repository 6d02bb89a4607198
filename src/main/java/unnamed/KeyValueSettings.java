/*
 * Message type with an int version (field number 1) and a byte string keyValue (field number 3),
 * built on the GeneratedMessage runtime. One default instance is registered at class load. That
 * instance is the prototype for parseFrom and newBuilder. The runtime calls dynamicMethod to get
 * schema details, new instances, builders and the shared parser. The static helpers write straight
 * into the fields of the instance they are given.
 */
package unnamed;

@SuppressWarnings("all")
public final class KeyValueSettings extends GeneratedMessage {
   public static final int VERSION_FIELD_NUMBER = 1;
   private int version_;
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   /**
    * Starts as the empty byte string, so an instance whose value was never set reads back as empty
    * rather than null.
    */
   private ByteString keyValue_ = ByteString.EMPTY;
   /**
    * Volatile, so a parser created under the lock in dynamicMethod is seen fully built by threads
    * that read it without locking.
    */
   private static volatile MessageParser PARSER;
   private static final KeyValueSettings DEFAULT_INSTANCE = new KeyValueSettings();

   static {
      // Runs once when the class loads, before parseFrom or newBuilder can use the default
      // instance.
      GeneratedMessage.registerDefaultInstance(KeyValueSettings.class, DEFAULT_INSTANCE);
   }

   public static KeyValueSettings parseFrom(ByteString data, ExtensionRegistry registry) throws InvalidMessageException {
      return (KeyValueSettings) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static void clearVersion(KeyValueSettings settings) {
      // Resets version to 0, the value a new instance starts with.
      settings.version_ = 0;
   }

   public static void setKeyValue(KeyValueSettings settings, ArrayByteString keyValue) {
      settings.keyValue_ = keyValue;
   }

   public static KeyValueSettingsBuilder newBuilder() {
      return (KeyValueSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   // Answers the message runtime's requests by index; 2 describes the fields, 6 creates the parser lazily.
   @Override
   public final Object dynamicMethod(int method) {
      switch (MethodIndex.of(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            // The names follow the declared order of the fields, version first and then keyValue.
            Object[] fields = {"version_", "keyValue_"};
            KeyValueSettings instance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(instance, "", fields);
         }
         case 3:
            return new KeyValueSettings();
         case 4:
            return new KeyValueSettingsBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            // The volatile field is read once. On a miss it is checked again under the class lock,
            // so racing threads still create only one parser and all of them get it.
            MessageParser parser = PARSER;
            if (parser == null) {
               MessageParser created;
               synchronized (KeyValueSettings.class) {
                  created = PARSER;
                  if (created == null) {
                     created = new DefaultParser();
                     PARSER = created;
                  }
               }
               return created;
            }
            return parser;
         }
         default:
            ProtoErrors.throwUnsupported();
            return null;
      }
   }

   public final int getVersion() {
      return this.version_;
   }

   public final ByteString getKeyValue() {
      return this.keyValue_;
   }
}
