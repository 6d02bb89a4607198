/*
 * Serializer type that exposes serializers for its child elements and, separately, for its type
 * parameters.
 */
package unnamed;

public interface ParameterizedSerializer extends Type2 {
    Type2[] childSerializers();
    Type2[] typeParametersSerializers();
}
