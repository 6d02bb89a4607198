/*
 * Holds one transaction record that Gson reads from JSON, with field-by-field equality, a matching
 * hash and a readable string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Transaction2 {
    /**
     * Gson can call the no-argument constructor, so any key missing from the JSON leaves its field
     * at the empty-string or zero default.
     */
    @SerializedName("service") val service: String = ""
    @SerializedName("title") val title: String = ""
    @SerializedName("status") val status: String = ""
    @SerializedName("amount") val amount: Int = 0
    @SerializedName("status_label") val statusLabel: String = ""
    @SerializedName("transaction_at") val transactionAt: String = ""
    @SerializedName("reference_code") val referenceCode: String = ""
    
    override fun equals(other: Any?): Boolean {
        when {
            // Fields are compared in declaration order, and the first mismatch returns false.
            this === other -> return true
            other !is Transaction2 -> return false
            service != other.service -> return false
            title != other.title -> return false
            status != other.status -> return false
            amount != other.amount -> return false
            statusLabel != other.statusLabel -> return false
            transactionAt != other.transactionAt -> return false
            referenceCode != other.referenceCode -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        var result = service.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + status.hashCode()
        // amount is an Int, so it is added as is rather than through hashCode().
        result = 31 * result + amount
        result = 31 * result + statusLabel.hashCode()
        result = 31 * result + transactionAt.hashCode()
        result = 31 * result + referenceCode.hashCode()
        return result
    }

    override fun toString(): String {
        // The output labels transactionAt as date and names the type Transaction.
        return "Transaction(service=$service, title=$title, status=$status, amount=$amount, statusLabel=$statusLabel, date=$transactionAt, referenceCode=$referenceCode)"
    }
}
