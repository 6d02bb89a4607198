/*
 * Gson-mapped page of transactions: a private mutable page string, the total page count, and
 * separate lists of settled and pending transactions.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionPage(
    @SerializedName("page") private var page: String,
    @SerializedName("total_page") val totalPage: Int,
    @SerializedName("transactions") val transactions: List<Transaction2>,
    @SerializedName("pending_transactions") val pendingTransactions: List<Transaction2>,
) {
    override fun toString(): String =
        "Transactions(page=$page, totalPage=$totalPage, transactions=$transactions, pendingTransactions=$pendingTransactions)"
}
