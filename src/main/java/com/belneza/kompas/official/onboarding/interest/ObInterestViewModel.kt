/*
 * Loads the onboarding interest list from InterestDataSource, sends the user's choice back, and
 * publishes the results and loading flags as LiveData. A load turns the categories into one flat
 * list and adds keys the server marks selected to InterestPrefs. A failed load publishes a single
 * Error item. Each request is ignored while its own loading flag is true.
 */
package com.belneza.kompas.official.onboarding.interest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belneza.kompas.official.util.AppLog
import com.belneza.kompas.official.util.InterestPrefs
import e2.InterestDataSource
import e2.InterestItem
import java.util.Locale

class ObInterestViewModel(
    private val interestDataSource: InterestDataSource
) : ViewModel() {
    /**
     * Loading flags also guard against re-entry: getData and postInterest return early while
     * theirs is true, and both callbacks of each request set it back to false.
     */
    private val loadingGetData = MutableLiveData<Boolean>()
    val loadingGetDataState: MutableLiveData<Boolean> get() = loadingGetData
    private val loadingPostData = MutableLiveData<Boolean>()
    val loadingPostDataState: MutableLiveData<Boolean> get() = loadingPostData
    var getDataError: Boolean = false
    var postDataError: Boolean = false
    private val getData = MutableLiveData<List<InterestItem>>()
    val getDataState: LiveData<List<InterestItem>> get() = getData
    private val postData = MutableLiveData<Boolean>()
    val postDataState: LiveData<Boolean> get() = postData

    fun getData() {
        if (loadingGetData.value == true)
            return
        if (getDataError)
            getDataError = false
        loadingGetData.value = true
        interestDataSource.getData({ response ->
            val data: MutableList<InterestItem> = mutableListOf()
            // A null response yields an empty list. Two categories with 2 and 3 interests give 7
            // items: header, 2 interests, header, 3 interests.
            response?.forEach { category ->
                data.add(
                    InterestItem.Header(
                        category.title
                    )
                )
                category.interests.forEach { interest ->
                    if (interest.selected) {
                        // Server-selected keys are stored before the list is published, so check
                        // boxes bound later from InterestPrefs show them as chosen.
                        addToLocalInterest(interest.key)
                    }
                    data.add(interest)
                }
            }
            getData.value = data
            loadingGetData.value = false
        }, { throwable ->
            val data: MutableList<InterestItem> = mutableListOf()
            getDataError = true
            AppLog.logError("Set Interest Page", throwable)
            // Tapping this Error row calls getData again, which is why getDataError is cleared at
            // the start of getData.
            data.add(InterestItem.Error())
            getData.value = data
            loadingGetData.value = false
        })
    }

    fun postInterest() {
        if (loadingPostData.value == true)
            return
        if (postDataError)
            postDataError = false
        loadingPostData.value = true
        interestDataSource.postInterest({ response ->
            postData.value = response
            loadingPostData.value = false
        }, { throwable ->
            postDataError = true
            AppLog.logError("Set Interest Page", throwable)
            loadingPostData.value = false
        })
    }

    // Selected interests are stored as a lowercase, comma-terminated list.
    private fun addToLocalInterest(text: String) {
        if (InterestPrefs.selectedInterests != "") {
            val data: MutableList<String> = InterestPrefs.selectedInterests?.split(",") as ArrayList<String>
            // Keys are compared in lowercase, so a key already stored is not added twice. For
            // example, "sport," splits to [sport, ""], and the key "Music" turns it into
            // "sport,music,".
            if (data.indexOf(text.lowercase(Locale.getDefault())) == -1) {
                InterestPrefs.selectedInterests = InterestPrefs.selectedInterests.orEmpty() + text.lowercase(Locale.getDefault()) + ","
            }
        } else {
            InterestPrefs.selectedInterests = InterestPrefs.selectedInterests.orEmpty() + text.lowercase(Locale.getDefault()) + ","
        }
    }
}
