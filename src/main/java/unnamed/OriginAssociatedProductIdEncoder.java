/*
 * Firebase ObjectEncoder that writes a ProductRequestContext as a single field,
 * originAssociatedProductId. The shared INSTANCE and its one descriptor are reused for every
 * encode call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ProductRequestContext requestContext = (ProductRequestContext) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
        // The value must be a ProductRequestContextImpl or the cast throws ClassCastException; the
        // Integer may be null and is handed to add unchanged.
        Integer originAssociatedProductId = ((ProductRequestContextImpl) requestContext).originAssociatedProductId;
        objectEncoderContext.add(ORIGIN_ASSOCIATED_PRODUCT_ID_DESCRIPTOR, originAssociatedProductId);
    }
}
