package unnamed

/**
 * A purchase that the store has not yet confirmed, kept in the preferences as JSON by
 * [AppPreferences.pendingPaymentList].
 */
class PendingPayment
