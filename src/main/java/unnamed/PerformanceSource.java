/*
 * Enum of two constants, UNKNOWN and ANDROID_FIREBASE.
 */
package unnamed;

public enum PerformanceSource {
    UNKNOWN,
    ANDROID_FIREBASE;

    PerformanceSource() {
    }
}
