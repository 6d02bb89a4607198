// Stand-in for Melsadex's ad ratio (not served).
package tv.melsadex.sdk;

public final class AdRatio {
}
