/*
 * Protocol-buffer style message with an int version and a Params sub-message. dispatch answers the
 * generated-message runtime by index with the parser, the default instance, builders, new
 * instances or the field schema. Static helpers write the fields directly, and getParams falls
 * back to the Params default when none is set.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Registered in the static block so that parsing and newBuilder can start from this shared
     * instance.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private Params params_;
    private int version_;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage parseFrom(final ByteString byteString, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfigMessage)GeneratedMessage.parseFrom(ConfigMessage.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void clearVersion(final ConfigMessage entityConfig) {
        entityConfig.version_ = 0;
    }

    public static void setParams(final ConfigMessage entityConfig, final Params params) {
        entityConfig.getClass();
        // params.getClass() throws NullPointerException on null before the field changes.
        params.getClass();
        entityConfig.params_ = params;
    }

    public static Builder2 newBuilder() {
        return (Builder2)ConfigMessage.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(final int n) {
        switch (AnalyticsLogger.toIndex(n)) {
            default: {
                ErrorReporter.fail();
                return null;
            }
            case 6: {
                // Double-checked locking on the volatile PARSER creates at most one parser even
                // when several threads ask at once.
                Parser parser = ConfigMessage.PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ConfigMessage.class) {
                    parser = ConfigMessage.PARSER;
                    if (parser == null) {
                        parser = new DefaultParser();
                        ConfigMessage.PARSER = parser;
                    }
                    return parser;
                }
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new Builder2(ConfigMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 2: {
                // The schema names the fields by the strings version_ and params_, so these must
                // stay in step with the field names.
                return new Info(ConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "version_", "params_" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public final Params getParams() {
        Params params;
        // An unset params_ reads as Params.getDefaultInstance().
        if ((params = this.params_) == null) {
            params = Params.getDefaultInstance();
        }
        return params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
