/*
 * Sixteen event constants, START and STOP first and FLUSH last; ordinals follow this order.
 */
package unnamed;

public enum EventType {
    START,
    STOP,
    GDPR_SET,
    MOBILE_GDPR_SET,
    GEOFENCE_GET,
    GEOFENCE_NOTIFY,
    TEST_DEVICE,
    RECOMMENDATION,
    MESSAGE_CENTER,
    EXCEPTION,
    ASSURANCE,
    IDENTITY,
    WIZARD,
    AMPLIFICATION,
    LOGGING,
    FLUSH
}
