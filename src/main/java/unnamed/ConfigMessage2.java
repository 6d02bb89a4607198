/*
 * Protocol-buffer message with three fields: version (1), key value bytes (2) and params (3). A
 * single default instance is created in the static initializer, registered with GeneratedMessage,
 * and used as the prototype for builders and parsing. dynamicMethod answers the runtime's requests
 * by dispatch kind, and the static setters mutate a given instance directly.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as the empty byte string rather than null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    /**
     * Stays null until setParams is called. getParams substitutes the ConfigParams default
     * instance in the meantime.
     */
    private ConfigParams params_;
    private int version_;

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, configMessage);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ConfigMessage2 parseFrom(ByteString byteString, ExtensionRegistry registry) throws InvalidProtocolBufferException {
        return (ConfigMessage2) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static void clearVersion(ConfigMessage2 configMessage2) {
        configMessage2.version_ = 0;
    }

    public static void setKeyValue(ConfigMessage2 configMessage2, ArrayByteString byteString) {
        configMessage2.getClass();
        configMessage2.keyValue_ = byteString;
    }

    /**
     * A null message or null params throws NullPointerException before any field changes.
     */
    public static void setParams(ConfigMessage2 configMessage2, ConfigParams params) {
        configMessage2.getClass();
        params.getClass();
        configMessage2.params_ = params;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // dispatchKind maps i to a case. Case 0 returns byte 1, case 2 lists the field names in
        // declaration order, cases 3 and 4 create a new message and a new builder, case 5 returns
        // the default instance, and case 6 returns the shared parser.
        switch (AnalyticsLogger.dispatchKind(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new Info(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read again under the class lock,
                // so racing threads create at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ConfigMessage2Parser();
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            default:
                ErrorReporter.reportUnreachable();
                return null;
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final ConfigParams getParams() {
        ConfigParams params = this.params_;
        return params == null ? ConfigParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
