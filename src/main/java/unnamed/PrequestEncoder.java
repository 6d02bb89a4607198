/*
 * Encoder that writes an object's prequest context as the single field described by
 * PREQUEST_DESCRIPTOR.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder INSTANCE = new PrequestEncoder();
    public static final FieldDescriptor PREQUEST_DESCRIPTOR = FieldDescriptor.of("prequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts require a PrivacyContextData source and an ObjectEncoderContext target; other
        // types throw ClassCastException.
        PrequestContext value = ((PrivacyContextData) ((PrivacyContext) obj)).prequestContext;
        ((ObjectEncoderContext) obj2).add(PREQUEST_DESCRIPTOR, value);
    }
}
