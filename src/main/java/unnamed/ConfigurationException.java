/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package unnamed;

public final class ConfigurationException extends RuntimeException {
    public ConfigurationException(java.lang.String message) {
        super(message);
    }
}
