package unnamed

/** A chip of the order history: a billing service ([code], empty for "Semua"), shown when [status] is 1. */
data class PaymentFilter(val name: String, val status: Int, val code: String)
