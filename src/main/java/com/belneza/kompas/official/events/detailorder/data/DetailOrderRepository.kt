/*
 * Submits an event ticket order to the server and turns the reply into a PaymentData for the
 * caller. payment splits the booked entries into purchasable items and an optional voucher code,
 * adds the buyer's details and the stored user id to one request map, and enqueues createOrder on
 * the RestClient's service. Both a successful and a rejected HTTP reply go to onSuccess with the
 * response code, while a transport failure goes to onFailure. The isLoading flag allows one order
 * in flight at a time: payment sets it before sending, and each callback clears it. load has an
 * empty body.
 */
package com.belneza.kompas.official.events.detailorder.data

import com.belneza.kompas.official.events.paymentstate.PaymentData
import com.belneza.kompas.official.events.voucher.PaymentResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.APIError
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.Logger
import unnamed.RestClient
import unnamed.isSuccessfulResponse
import unnamed.requestUrl

class DetailOrderRepository : DetailOrderDataSource
{

	val restClient = RestClient()
	// Set by payment before sending and cleared in every callback; while it is true, further
	// payment calls return without doing anything.
	var isLoading = false

	override fun load(onSuccess: (items: List<DetailOrderItemUiModel>) -> Unit, onFailure: (error: ApiCallFailureLogger) -> Unit)
	{
	}

	override fun payment(
		eventId: String,
		fullName: String,
		gender: String,
		email: String,
		phone: String,
		listBookedTicket: List<DetailOrderItemUiModel.Ticket>,
		onSuccess: (code: Int, body: PaymentData) -> Unit,
		onFailure: (error: ApiCallFailureLogger) -> Unit
	)
	{

		if (!isLoading)
		{
			isLoading = true
			val data = mutableMapOf<String, Any>()

			val filteredTicket = mutableListOf<items>()
			// Entries of type Voucher become the voucher_code field instead of an item, and every
			// other entry needs a non-null total or the !! throws. For example, [ticket A total 2,
			// voucher V] gives items [A×2] and voucher_code V; a second voucher would overwrite
			// the first.
			listBookedTicket.map { ticket ->
				if (ticket.type != "Voucher")
				{
					filteredTicket.add(items(ticket.id, ticket.total!!))
				}
				else
				{
					data["voucher_code"] = ticket.id!!
				}
			}

			val userKompas = AppPreferences.user
			val userId = userKompas?.userId.toString()

			data["user_id"] = userId
			data["event_id"] = eventId
			data["items"] = filteredTicket
			data["fullname"] = fullName
			data["gender"] = gender
			data["email"] = email
			data["phone"] = phone

			restClient.apiService?.createOrder(data)
				?.enqueue(object : Callback<PaymentResponse>
				{
					override fun onResponse(call: Call<PaymentResponse>, response: Response<PaymentResponse>)
					{
						if (call.isSuccessfulResponse(response))
						{
							val responseBody = response.body()

							// Missing body fields fall back to status false and the text of null.
							val data = PaymentData(
								responseBody?.status ?: false,
								responseBody?.message.toString(),
								fullName,
								responseBody?.transactionId.toString(),
								responseBody?.paymentLink ?: null.toString(),
							)

							onSuccess.invoke(response.code(), data)
							isLoading = false
						}
						else
						{
							val error = try
							{
								// Below 500, the error body is parsed as APIError. Any parse
								// exception falls back to the generic message.
								if (response.code() < 500)
								{
									Gson().fromJson(response.errorBody()?.string(), TypeToken.get(APIError::class.java))
										?: APIError(message = "Error tidak diketahui")
								}
								else
								{
									APIError(message = "Sedang terjadi kesalahan")
								}
							} catch (e: java.lang.Exception)
							{
								APIError(message = "Error tidak diketahui")
							}

							// A rejected call is still reported through onSuccess, with status
							// false and the parsed or fallback message, so callers tell the
							// outcomes apart by status and code.
							val data = PaymentData(false, error.message)
							onSuccess.invoke(response.code(), data)
							isLoading = false
						}
					}

					override fun onFailure(call: Call<PaymentResponse>, t: Throwable)
					{
						Logger.log(t.message)
						// Transport errors are reported with code 503 and the request URL.
						onFailure.invoke(ApiCallFailureLogger(503, call.requestUrl(), t.message.toString()))
						isLoading = false
					}
				})
		}
	}

	// One order line as serialized into the items field: a ticket id and its quantity.
	data class items(
		val ticket_id: String,
		val qty: Int
	)
}
