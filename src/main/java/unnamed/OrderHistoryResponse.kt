/*
 * Wraps a Gson-parsed order history reply and turns its transaction records into Transaction rows,
 * both methods copying the same fields with empty icons.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderHistoryResponse(

	@SerializedName("status")
	private val status: Boolean,

	@SerializedName("data")
	val data: TransactionPage
){


	/**
	 * Maps pending transactions only; icon and iconDarkMode are left empty, and title receives the source
	 * title.
	 */
	fun getItems(): ArrayList<Transaction> = data.pendingTransactions.map{
		Transaction(
			icon = "",
			iconDarkMode = "",
			service = it.service,
			title = it.title,
			status = it.status,
			amount = it.amount,
			date = it.transactionAt,
			statusLabel = it.statusLabel,
			referenceCode = it.referenceCode
		)
	} as ArrayList<Transaction>

	/**
	 * Same mapping as getItems, but over every transaction rather than only the pending ones.
	 */
	fun getAllItems(): ArrayList<Transaction> = data.transactions.map{
		Transaction(
			icon = "",
			iconDarkMode = "",
			service = it.service,
			title = it.title,
			status = it.status,
			amount = it.amount,
			date = it.transactionAt,
			statusLabel = it.statusLabel,
			referenceCode = it.referenceCode
		)
	} as ArrayList<Transaction>
}
