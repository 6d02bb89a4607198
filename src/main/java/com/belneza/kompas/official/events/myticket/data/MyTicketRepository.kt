/*
 * Fetches the signed-in user's order history and one issued ticket through Retrofit, and turns
 * each reply into UI models passed to the caller's callbacks. Both requests read the user id, auth
 * token and login vendor from AppPreferences. They also share one isLoading flag, so only one
 * request from either method runs at a time. Each Retrofit callback path clears the flag after
 * invoking onSuccess or onFailure.
 */
package com.belneza.kompas.official.events.myticket.data

import com.belneza.kompas.official.events.myticket.data.raw.HistoryOrderResponse
import com.belneza.kompas.official.events.myticket.data.raw.MyTicketPreviewResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.Logger
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.urlOf

class MyTicketRepository : MyTicketDataSource {

	val restClient = RestClient()
	/**
	 * Set before a request is enqueued and cleared only inside the Retrofit callbacks; a call made
	 * while it is true returns without invoking either callback.
	 */
	var isLoading = false

	/**
	 * Builds the query map for the order history request. A pageType of "my_active_ticket" adds
	 * event_status=active, "my_expired_ticket" adds ended, and any other value sends no
	 * event_status.
	 */
	override fun load(pageType : String, onSuccess : OnSuccess, onFailure : OnFailure) {
		if (!this.isLoading) {
			this.isLoading = true
			val parameter = HashMap<String, String>()
			// With no stored user, the null-safe chain yields null, and toString sends the text
			// "null".
			parameter["user_id"] = AppPreferences.user?.userId.toString()
			parameter["kmp_uid"] = AppPreferences.userAuthToken.toString()
			parameter["lgn_w"] = AppPreferences.user?.loginVendor.toString()
			parameter["status"] = "active"
			when (pageType) {
				"my_active_ticket" -> parameter["event_status"] = "active"
				"my_expired_ticket" -> parameter["event_status"] = "ended"
			}

			val call = this.restClient.apiService?.getOrderHistory(parameter)
			call?.enqueue(object : Callback<HistoryOrderResponse> {
				// No HTTP response exists here, so the failure is reported with the fixed code 503
				// and the throwable's message.
				override fun onFailure(call : Call<HistoryOrderResponse>, throwable : Throwable) {
					throwable.message
					Logger.log()
					onFailure.invoke(
						ApiCallFailureLogger(
							503,
							call.urlOf(),
							throwable.message.toString()
						)
					)
					this@MyTicketRepository.isLoading = false
				}

				override fun onResponse(call : Call<HistoryOrderResponse>, response : Response<HistoryOrderResponse>) {
					when {
						// The mapping runs inside try, so an exception from toMyEventListUiModel
						// or from onSuccess itself becomes an onFailure carrying the response
						// code, and isLoading is still cleared.
						call.isSuccessfulResponse(response) -> {
							try {
								// A null body passes null to onSuccess rather than taking the
								// failure path.
								val result = response.body()?.toMyEventListUiModel()
								onSuccess.invoke(result)
								isLoading = false
							} catch (e : Exception) {
								e.printStackTrace()
								e.toString()
								Logger.log()
								onFailure.invoke(
									ApiCallFailureLogger(
										response.code(),
										call.urlOf(),
										e.toString()
									)
								)
								this@MyTicketRepository.isLoading = false
							}
						}
						else -> {
							onFailure.invoke(
								ApiCallFailureLogger(
									response.code(),
									call.urlOf(),
									response.message()
								)
							)
							this@MyTicketRepository.isLoading = false
						}
					}
				}
			})
		}
	}

	/**
	 * Fetches the issued ticket for transactionId, passing the user fields as separate arguments.
	 * It handles failures and clears isLoading the same way load does, and both methods share the
	 * same guard.
	 */
	override fun showMyTicket(transactionId : String, onSuccess : OnSuccess, onFailure : OnFailure) {
		if (!this.isLoading) {
			this.isLoading = true
			val call = this.restClient.apiService?.getIssuedTicket(
				transactionId, AppPreferences.user?.userId.toString(),
				AppPreferences.userAuthToken.toString(),
				AppPreferences.user?.loginVendor.toString()
			)
			call?.enqueue(object : Callback<MyTicketPreviewResponse> {

				override fun onFailure(call : Call<MyTicketPreviewResponse>, throwable : Throwable) {
					throwable.message
					Logger.log()
					onFailure.invoke(
						ApiCallFailureLogger(
							503,
							call.urlOf(),
							throwable.message.toString()
						)
					)
					this@MyTicketRepository.isLoading = false
				}

				override fun onResponse(
					call : Call<MyTicketPreviewResponse>,
					response : Response<MyTicketPreviewResponse>
				) {
					when {
						call.isSuccessfulResponse(response) -> {
							try {
								val result = response.body()?.toMyTicketPreviewListUiModel()
								onSuccess.invoke(result)
								isLoading = false
							} catch (e : Exception) {
								e.printStackTrace()
								e.toString()
								Logger.log()
								onFailure.invoke(
									ApiCallFailureLogger(
										response.code(),
										call.urlOf(),
										e.toString()
									)
								)
								this@MyTicketRepository.isLoading = false
							}
						}
						else -> {
							onFailure.invoke(
								ApiCallFailureLogger(
									response.code(),
									call.urlOf(),
									response.message()
								)
							)
							this@MyTicketRepository.isLoading = false
						}
					}
				}
			})
		}
	}
}
