/*
 * Supplies one page of column items asynchronously, handing results to the success or failure
 * callback instead of returning them.
 */
package com.belneza.kompas.official.menu.pages.kolom.data

import com.belneza.kompas.official.menu.pages.kolom.KolomListItemUiModel
import unnamed.ApiCallFailureLogger

interface KolomListDataSource {
    fun getData(page: Int, onSuccess: (List<KolomListItemUiModel.KolomListItem>) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
}
