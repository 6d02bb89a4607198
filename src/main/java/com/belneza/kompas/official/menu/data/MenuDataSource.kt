/*
 * Contract for fetching a destination's menu groups, answered through one of two callbacks.
 */
package com.belneza.kompas.official.menu.data

import unnamed.ApiCallFailureLogger

interface MenuDataSource {
    fun getData(destination: String, onSuccess: (List<MenuItemUiModel.MenuType>?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit)
}
