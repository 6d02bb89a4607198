/*
 * Turns menu groups from the data source into one flat list of rows, published through LiveData
 * next to a loading flag. update sets the flag, asks the data source, and in either callback
 * publishes the rows before clearing the flag. Failure publishes a list holding a single Error
 * row.
 */
package com.belneza.kompas.official.menu

import com.belneza.kompas.official.menu.data.MenuDataSource
import com.belneza.kompas.official.menu.data.MenuItemUiModel
import java.util.Locale
import unnamed.ErrorLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MenuViewModel(private val dataSource: MenuDataSource): ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading
    private val data = MutableLiveData<List<MenuItemUiModel>>()
    val dataState: LiveData<List<MenuItemUiModel>> = data

    fun update(destination: String) {
        ErrorLogger.log()
        // A null flag, as before the first call, counts as not loading. A call made while loading
        // is dropped, not queued.
        if (loading.value == true) return
        // LiveData.setValue works only on the main thread, so update and the callbacks must run
        // there.
        loading.setValue(true)

        dataSource.getData(
            destination = destination,
            onSuccess = { menuGroupList ->
                val dataList = mutableListOf<MenuItemUiModel>()
                if (destination == "lestari") {
                    // For "lestari", all items of all groups are concatenated in order. A null
                    // group list publishes an empty list; map is used only for its side effect.
                    menuGroupList?.map { menu ->
                        val lestariMenuList = menu.value
                        lestariMenuList.map { menuItem ->
                            dataList.add(menuItem)
                        }
                    }
                } else {
                    menuGroupList?.map { menuType ->
                        if (menuType.id > 1) {
                            dataList.add(MenuItemUiModel.Divider())
                        }
                        menuType.value.map { item ->
                            val title = item.title
                            // The match ignores case, so "Lestari" also matches; the copy keeps
                            // every field except type, which becomes "Channel".
                            if (title.lowercase(Locale.ROOT) == "lestari") {
                                val lestariMenuItem = MenuItemUiModel.MenuListItem(
                                    type = "Channel",
                                    thumb = item.thumb,
                                    title = item.title,
                                    caption = item.caption,
                                    path = item.path,
                                    screen_name = item.screen_name
                                )
                                dataList.add(lestariMenuItem)
                            } else {
                                dataList.add(item)
                            }
                        }
                    }
                }

                data.setValue(dataList)
                loading.setValue(false)
            },
            onFailure = {
                it.logFailure()
                data.setValue(mutableListOf<MenuItemUiModel>().apply {
                    add(MenuItemUiModel.Error())
                })
                loading.setValue(false)
            }
        )
    }
}
