/*
 * Returns the shared ForYouSerializer.INSTANCE, typed as Type2, from each serializer() call.
 */
package unnamed;

final public class ForYouSerializerHolder {
  public ForYouSerializerHolder() {
  }

  public final Type2 serializer() {
    return ForYouSerializer.INSTANCE;
  }
}
