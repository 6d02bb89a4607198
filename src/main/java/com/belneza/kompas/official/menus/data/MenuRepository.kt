/*
 * Turns the menu JSON from remote config into a list of menu types and passes it to onSuccess. Any
 * exception while parsing or mapping, even one thrown by onSuccess, goes to onFailure as an
 * ErrorObject.
 */
package com.belneza.kompas.official.menus.data

import com.belneza.kompas.official.menus.data.raw.MenuResponseNew
import com.belneza.kompas.official.util.ErrorObject
import com.belneza.kompas.official.util.RemoteConfig
import com.google.gson.GsonBuilder

/**
 * Repository of menu data
 */
internal class MenuRepository : MenuDataSource {
  // Guards against overlapping loads
  private var isLoading = false

  override fun getData(onSuccess: (List<MenuItemUiModel.MenuType>) -> Unit, onFailure: (ErrorObject) -> Unit) {
    // While a load is still running, a second call returns at once and invokes neither callback.
    if (isLoading) return
    isLoading = true
    try {
      val data = GsonBuilder().create().fromJson(RemoteConfig.menuConfig.value(), Array<MenuResponseNew>::class.java).toList()
        .mapNotNull {
          it.toMenuUiModel()
        }
      onSuccess(data)
    } catch (e: Exception) {
      onFailure(
        ErrorObject(
          "Firebase Menu Remote Config",
          e.toString()
        )
      )
    }
    isLoading = false
  }

}
