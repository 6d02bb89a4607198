/*
 * Checks once, when the class loads, whether the datastore protobuf ExtensionRegistry class is
 * present. extensionRegistryClass holds that class, or null when it is absent.
 */
package unnamed;

public abstract class ProtobufRegistryProbe {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
