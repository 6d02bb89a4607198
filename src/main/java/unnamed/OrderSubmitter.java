/*
 * Handles the outcome of acknowledging or consuming one purchase for a billing manager. On
 * response code 0, both callbacks log and push a PurchaseResult, built from the purchase and the
 * order id, into the manager's connectionState. Any other code is only logged: at debug level for
 * acknowledgement and at warn level for consumption.
 */
package unnamed;

public final class OrderSubmitter
{
    public final BillingManager billingManager;
    public final PurchaseRecord purchase;
    public final String orderId;
    
    public OrderSubmitter(final BillingManager billingManager, final PurchaseRecord purchase, final String orderId) {
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.orderId = orderId;
    }
    
    public final void onAcknowledged(final BillingOutcome outcome) {
        // Only response code 0 publishes a result; every other code leaves connectionState
        // untouched.
        if (outcome.responseCode == 0) {
            final Logger4 logger = ErrorLogger2.logger;
            final Object[] array = new Object[0];
            logger.getClass();
            Logger4.debug(array);
            final Completer connectionState = this.billingManager.connectionState;
            final PurchaseResult result = new PurchaseResult(this.purchase, this.orderId);
            // This getClass call throws NullPointerException if connectionState is null, before
            // update is reached.
            connectionState.getClass();
            connectionState.update(null, result);
            return;
        }
        final Logger4 logger2 = ErrorLogger2.logger;
        final Object[] array2 = new Object[0];
        logger2.getClass();
        Logger4.debug(array2);
    }
    
    public final void onConsumed(final BillingOutcome outcome, final String s) {
        // Follows the same success path as onAcknowledged; only the failure log level differs.
        if (outcome.responseCode == 0) {
            final Logger4 logger = ErrorLogger2.logger;
            final Object[] array = new Object[0];
            logger.getClass();
            Logger4.debug(array);
            final Completer connectionState = this.billingManager.connectionState;
            final PurchaseResult result = new PurchaseResult(this.purchase, this.orderId);
            connectionState.getClass();
            connectionState.update(null, result);
            return;
        }
        final Logger4 logger2 = ErrorLogger2.logger;
        final Object[] array2 = new Object[0];
        logger2.getClass();
        Logger4.warn(array2);
    }
}
