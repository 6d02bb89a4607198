package unnamed;

import java.util.List;

/**
 * A content paywall group: the user types allowed through it without the paywall dialog.
 */
public final class PaywallItem {
    private final int paywallId;
    private final List<String> allowedUserTypes;

    public PaywallItem(int paywallId, List<String> allowedUserTypes) {
        this.paywallId = paywallId;
        this.allowedUserTypes = allowedUserTypes;
    }

    public final int paywallId() {
        return paywallId;
    }

    public final List<String> allowedUserTypes() {
        return allowedUserTypes;
    }
}
