/*
 * Common view of a protobuf-style message or builder: its default instance and whether it is
 * initialized.
 */
package unnamed;

public interface ProtoMessageOrBuilder {
    Message2 getDefaultInstanceForType();

    boolean isInitialized();
}
