/*
 * Reads the menu from RemoteConfig synchronously, converts each entry with toMenuUiModel while
 * dropping nulls, and reports through the callbacks. "lestari" reads getLestariMenu, any other
 * destination reads getMenu. An exception becomes an ApiCallFailureLogger with 503, a source label
 * and the exception text.
 */
package com.belneza.kompas.official.menu.data

import unnamed.ApiCallFailureLogger
import unnamed.RemoteConfig

class MenuRepository: MenuDataSource {
    private var isLoading = false

    override fun getData(destination: String, onSuccess: (List<MenuItemUiModel.MenuType>?) -> Unit, onFailure: (ApiCallFailureLogger) -> Unit) {
        // Work runs synchronously, so this only rejects a call made from inside a callback; such a
        // call invokes neither callback.
        if (isLoading) return
        isLoading = true

        if (destination == "lestari") {
            try {
                val response = RemoteConfig.getLestariMenu().mapNotNull { menu ->
                    menu.toMenuUiModel()
                }
                // onSuccess runs inside the try, so an exception it throws is also routed to
                // onFailure.
                onSuccess(response)
            } catch (e: Exception) {
                val error = ApiCallFailureLogger(503, "Lestari List Channel", "$e")
                onFailure(error)
            }
        }
        else {
            try {
                val response = RemoteConfig.getMenu().mapNotNull { menu ->
                    menu.toMenuUiModel()
                }
                onSuccess(response)
            } catch (e: Exception) {
                val error = ApiCallFailureLogger(503, "Firebase Menu Remote Config", "$e")
                onFailure(error)
            }
        }
        // Reset after both branches so the next call can proceed.
        isLoading = false
    }
}
