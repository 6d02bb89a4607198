/*
 * Reads the runtime's processor count once, when the class is initialized.
 */
package unnamed;

public abstract class ProcessorInfo {
    public static final int coreCount = Runtime.getRuntime().availableProcessors();
}
