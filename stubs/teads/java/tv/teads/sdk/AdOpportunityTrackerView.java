// Stand-in for Teads's ad opportunity tracker view (not served).
package tv.teads.sdk;

public final class AdOpportunityTrackerView {
}
