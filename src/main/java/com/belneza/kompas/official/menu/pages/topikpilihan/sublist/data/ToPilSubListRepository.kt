package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListItemUiModel

import di.b0_2
import di.b_2

import ji.a_2

import u0.d_2

class ToPilSubListRepository : ToPilSubListDataSource {

    private var isLoading = false
    private var restClient = d_2()

    override fun getData(
        command: String,
        page: Int,
        pageSize: Int,
        onSuccess: (List<ToPilSubListItemUiModel.ArticleListItem>) -> Unit,
        onFailure: () -> Unit
    ) {
        if (isLoading) return

        // If a() yields null, no request is sent and neither callback runs.
        restClient.a()?.y(command, page, pageSize)?.h(object :
            di.d_2<ToPilSubListResponse> {
            override fun onResponse(
                call: b_2<ToPilSubListResponse>,
                response: b0_2<ToPilSubListResponse>
            ) {
                // Exceptions from mapping or from onSuccess are printed and swallowed, and
                // onFailure is not called.
                try {
                    // A null body or null mapping invokes no callback, so the caller's loading
                    // state is not cleared.
                    response.a()?.toToPilListUiModel()?.let { data ->
                        onSuccess.invoke(data)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: b_2<ToPilSubListResponse>, t: Throwable) {
                a_2.a.b("onFailure: ${t.localizedMessage}")
                onFailure.invoke()
            }
        })
    }

}
