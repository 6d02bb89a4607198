package unnamed

import java.util.ArrayList

data class OrderHistoryResponse(

	@JsonKey("status")
	private val status: Boolean,

	@JsonKey("data")
	val data: TransactionPage
){


	/**
	 * Maps pending transactions only; id and image are left empty, and service receives the source
	 * title.
	 */
	fun getItems(): ArrayList<Transaction> = data.pendingTransactions.map{
		Transaction(
			id = "",
			image = "",
			appId = it.service,
			service = it.title,
			status = it.status,
			amount = it.amount,
			createdAt = it.transactionAt,
			statusLabel = it.statusLabel,
			refcode = it.referenceCode
		)
	} as ArrayList<Transaction>

	/**
	 * Same mapping as getItems, but over the full transaction list.
	 */
	fun getAllItems(): ArrayList<Transaction> = data.transactions.map{
		Transaction(
			id = "",
			image = "",
			appId = it.service,
			service = it.title,
			status = it.status,
			amount = it.amount,
			createdAt = it.transactionAt,
			statusLabel = it.statusLabel,
			refcode = it.referenceCode
		)
	} as ArrayList<Transaction>
}
