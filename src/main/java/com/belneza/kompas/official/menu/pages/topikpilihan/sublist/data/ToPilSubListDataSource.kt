/*
 * Contract for fetching topic articles: implementations deliver mapped items through onSuccess or
 * signal trouble through onFailure.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan.sublist.data

import com.belneza.kompas.official.menu.pages.topikpilihan.sublist.ToPilSubListItemUiModel

interface ToPilSubListDataSource {

    fun getData(command: String, page: Int, pageSize: Int, onSuccess: (List<ToPilSubListItemUiModel.ArticleListItem>) -> Unit, onFailure: () -> Unit)

}
