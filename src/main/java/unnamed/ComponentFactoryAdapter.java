/*
 * Implements ComponentFactory by holding a string, an object and an integer code, and passing the
 * string, the object and the container to one of two static calls chosen by that code.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryAdapter implements ComponentFactory {

    /** Selects which factory {@link #create} delegates to. */
    public final int type;

    public final Object field;

    public final String fieldType;

    public ComponentFactoryAdapter(String str, Object obj, int i) {
        this.type = i;
        this.fieldType = str;
        this.field = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Code 0 casts field to Component, and any other code casts it to VersionExtractor. A
        // mismatched pairing is not caught by the constructor, so it throws ClassCastException
        // only when create runs.
        switch (this.type) {
            case 0:
                return ComponentMonitor.a(this.fieldType, (Component) this.field, componentContainer);
            default:
                return LibraryVersionComponent.a(this.fieldType, (LibraryVersionComponent.VersionExtractor) this.field, componentContainer);
        }
    }
}
