/*
 * Represents an array type whose component type is canonicalized by RoomDatabaseFactory at
 * construction; equality with any GenericArrayType and the string form both delegate to
 * RoomDatabaseFactory helpers.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // A null component type fails here with NullPointerException before canonicalize is
        // reached.
        Objects.requireNonNull(type);
        this.componentType = RoomDatabaseFactory.canonicalize(type);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof GenericArrayType) {
            return RoomDatabaseFactory.typesEqual(this, (GenericArrayType)object);
        }
        return false;
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return RoomDatabaseFactory.typeToString(this.componentType) + "[]";
    }
}
