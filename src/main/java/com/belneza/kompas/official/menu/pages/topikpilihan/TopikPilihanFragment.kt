/*
 * Shows the chosen-topics page. When the view is created it fetches a JSON list once and builds
 * one child view per entry into a vertical container. The swipe-refresh widget only serves as a
 * spinner: its pull gesture is disabled, and it is switched on before the request and off when the
 * request fails or its response is handled. Entries with a photo field become sublist views and
 * all other entries become detail views. openDetail and openSublist navigate to the detail and
 * sublist destinations and log navigation errors instead of throwing them.
 */
package com.belneza.kompas.official.menu.pages.topikpilihan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.R
import com.belneza.kompas.official.menu.pages.topikpilihan.itemview.TopikPilihanDetailView
import com.belneza.kompas.official.menu.pages.topikpilihan.itemview.TopikPilihanSubList
import android.net.Uri
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ErrorLogger
import unnamed.RestClient

class TopikPilihanFragment : Fragment() {

    private val parser = JsonParser()
    private val restClient = RestClient()
    /**
     * Looked up on every access through requireView, so it throws once the view is destroyed.
     * Callbacks that may run later use view?.findViewById instead.
     */
    private val swipe_refresh get() = requireView().requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
    private val topilLinearRoot get() = requireView().requireViewById<LinearLayout>(R.id.topilLinearRoot)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).showKompasLogo(false, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, the fragment's onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_topil, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disables pull-to-refresh, so the widget only shows progress for the single initial load.
        swipe_refresh.isEnabled = false

        loadTopikPilihan()

    }

    private fun loadTopikPilihan() {
        swipe_refresh.isRefreshing=true

        restClient.apiService?.fetchTopikPilihan()?.enqueue(object : Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                // This callback can arrive after the view is gone, so the null-safe lookup avoids
                // a crash.
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                try {
                    // A null body becomes the text null, which parses to JsonNull. asJsonObject
                    // then throws, and the catch below stops the spinner. A missing item key fails
                    // the same way.
                    val jsonElement = parser.parse(response.body().toString())
                    val items = jsonElement.asJsonObject["item"].asJsonArray
                    swipe_refresh.isRefreshing=false
                    update(items)
                } catch (e : Exception) {
                    e.printStackTrace()
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
                }


            }
        })
    }

    fun openDetail(guid: String) {
        // Navigation failures are logged rather than thrown.
        try { findNavController().navigate(
         MainNavigationDirections.navigateToDetail(guid, " "))
        } catch (e: Exception) { ErrorLogger.log(e) }
    }

    fun openSublist(pathUrl: String) {
        // The path is round-tripped through Uri.parse before it is passed as the sublist argument.
        try { findNavController().navigate(
            TopikPilihanFragmentDirections.navigateToTopilSublist(Uri.parse(pathUrl).toString()))
        } catch (e: Exception) { ErrorLogger.log(e) }
    }

    /**
     * Appends after any existing children, in array order. For [{photo:…},{title:…}] it adds a
     * sublist view and then a detail view. Each builder's invoke() must return the View to add.
     */
    fun update(items: JsonArray) {
        for(i in 0 until items.size()) {
            topilLinearRoot.addView(
                if (items[i].asJsonObject.has("photo"))
                    TopikPilihanSubList(this, topilLinearRoot, items[i].asJsonObject).invoke()
                else
                    TopikPilihanDetailView(this, topilLinearRoot, items[i].asJsonObject).invoke()
            )
        }
    }

}
