/*
 * Requests the first page of short videos, at most LIMIT of them, and hands the list, each
 * RollsItem converted with toVideoShortItem, or a failure message to fetchShorts' callbacks. The
 * call is enqueued, so results arrive later; when apiService is null no request is made and
 * neither callback runs.
 */
package com.belneza.kompas.official.shorts.data

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.RestClient
import unnamed.RollsItem
import unnamed.ShortItem
import unnamed.toVideoShortItem

/**
 * Fetches the short videos through RestClient, [LIMIT] at most, and reports them through the
 * supplied callbacks.
 */
class ShortRepository : ShortDataSource {

    val restClient = RestClient()

    override fun fetchShorts(onSuccess: (List<ShortItem?>?) -> Unit, onFailure: (String) -> Unit) {
        restClient.apiService?.getShorts(1, LIMIT)?.enqueue(object : Callback<List<RollsItem>> {
            override fun onFailure(call: Call<List<RollsItem>>, t: Throwable) {
                onFailure(t.message.toString())
            }

            override fun onResponse(call: Call<List<RollsItem>>, response: Response<List<RollsItem>>) {
                if (response.isSuccessful) {
                    onSuccess(response.body()?.map { it.toVideoShortItem() })
                } else {
                    // A non-2xx reply carries no list, so only its status goes back, e.g. "Code
                    // 404".
                    onFailure("Code ${response.code()}")
                }
            }
        })
    }

    companion object {
        const val LIMIT = 30
    }
}
