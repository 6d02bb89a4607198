/*
 * Holds a privacy context paired with one fixed product-origin constant; equality depends only on
 * the privacy context, while hashing and the string form also fold in that constant.
 */
package unnamed;

public final class ComplianceEventData extends ComplianceInfo {
    public final PrivacyContextData privacyContext;

    /**
     * The context must be non-null, because equals and hashCode both dereference it.
     */
    public ComplianceEventData(PrivacyContextData privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ComplianceEventData) || !this.privacyContext.equals(((ComplianceEventData) object).privacyContext)) return false;
        ProductOrigin origin = ProductOrigin.EVENT_OVERRIDE;
        if (origin.equals(origin)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.privacyContext.hashCode();
        // Multiplies the context hash (XORed with 1000003) by 1000003, then XORs the constant's
        // hash, so equal contexts always give equal hashes.
        return (n ^ 1000003) * 1000003 ^ ProductOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductOrigin.EVENT_OVERRIDE + "}";
    }
}
