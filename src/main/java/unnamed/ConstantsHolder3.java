package unnamed;

/**
 * Holds the shared default instance.
 */
public interface ConstantsHolder3 {
  /**
   * Interface fields are implicitly public static final, so every implementer shares this
   * instance.
   */
  ConstantValue DEFAULT = ConstantValue.INSTANCE;
}
