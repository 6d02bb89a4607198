// Stand-in for Teads's ad ratio (not served).
package tv.teads.sdk;

public final class AdRatio {
}
