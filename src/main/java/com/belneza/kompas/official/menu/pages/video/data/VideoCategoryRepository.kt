package com.belneza.kompas.official.menu.pages.video.data

import A3.k_2
import I1.e_2
import x8.a_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Class for access video category
 * fun getData()
 * this fun operate access Video category List
 * point on getData() Fun Will get Data List of
 *      -   Video Category Tag and Name
 *
 *          on [@onSuccess]
 *              return list content Available Video category list
 *          on [@onFailure]
 *              return request url and error message
 *
 **/
class VideoCategoryRepository : VideoCategoryDataSource {
    private var restClient = e_2()
    override fun getData(
        onSuccess: (data: List<VideoCategoryList>) -> Unit,
        onFailure: (err: k_2) -> Unit
    ) {
        // If a() or B() returns null, nothing is enqueued and neither callback runs.
        restClient.a()?.B()?.enqueue(object : Callback<List<VideoCategoryResponse>> {
            override fun onResponse(
                call: Call<List<VideoCategoryResponse>>,
                response: Response<List<VideoCategoryResponse>>
            ) {
                if (response.isSuccessful) {
                    // Exceptions thrown while mapping, or inside onSuccess itself, are reported
                    // through onFailure.
                    try {
                        // A successful response with a null body calls neither callback.
                        response.body()?.let { data ->
                            onSuccess(data.map { it.toVideoCategory() })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        a_2.a.b("onFailure: $e")
                        onFailure(k_2(call.request().url().toString(), e.toString()))
                    }
                } else {
                    // Non-2xx responses report only the status code, for example "Code 404".
                    a_2.a.b("onFailure: Code ${response.code()}")
                    onFailure(
                        k_2(
                            call.request().url().toString(),
                            "Code ${response.code()}"
                        )
                    )
                }
            }

            override fun onFailure(call: Call<List<VideoCategoryResponse>>, t: Throwable) {
                a_2.a.b("onFailure: ${t.message}")
                // A null message becomes the text "null" through toString().
                onFailure(k_2(call.request().url().toString(), t.message.toString()))
            }

        })
    }
}
