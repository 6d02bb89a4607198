// Stand-in for Melsadex's ad opportunity tracker view (not served).
package tv.melsadex.sdk;

public final class AdOpportunityTrackerView {
}
