/*
 * Shows the chosen-topics screen. It fetches the list once after the view is created, parses the
 * "item" array from the response, and appends one child view per element to a vertical layout.
 * Elements that have a "photo" key get a sub-list view; the others get a detail view. Those child
 * views call back into openDetail and openSublist to navigate. A swipe-refresh spinner shows while
 * the request runs, and every outcome of the request clears it.
 */
package com.belneza.kompas.official.menus.pages.topikpilihan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.ViewIds
import com.belneza.kompas.official.api.RestClient
import com.belneza.kompas.official.menus.pages.topikpilihan.itemview.TopikPilihanDetailView
import com.belneza.kompas.official.menus.pages.topikpilihan.itemview.TopikPilihanSubList
import com.belneza.kompas.official.util.url.extractPath
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopikPilihanFragment : Fragment() {
    /**
     * Shared by each response callback to re-parse the body.
     */
    private val parser = JsonParser()
    private val restClient = RestClient()

    private fun loadTopikPilihan() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.topilRootSwipeRefreshLayout).isRefreshing = true
        restClient.apiService?.topikPilihan()?.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                try {
                    // The body is parsed again from its string form. A null body, a non-object
                    // root or a missing "item" array throws here; it is logged, the spinner is
                    // cleared and update is skipped.
                    val jsonItem = parser.parse(response.body().toString()).asJsonObject
                        .get("item").asJsonArray
                    // requireView throws if the view is already gone. The catch then finds view
                    // null, so nothing is updated.
                    requireView().findViewById<SwipeRefreshLayout>(ViewIds.topilRootSwipeRefreshLayout).isRefreshing = false
                    update(jsonItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The safe-call leaves the spinner alone when the view no longer exists.
                    view?.findViewById<SwipeRefreshLayout>(ViewIds.topilRootSwipeRefreshLayout)?.isRefreshing = false
                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                // On a network failure the spinner is cleared and the screen stays empty, with no
                // retry.
                view?.findViewById<SwipeRefreshLayout>(ViewIds.topilRootSwipeRefreshLayout)?.isRefreshing = false
            }
        })

    }

    /**
     * The cast throws if the fragment is hosted by another activity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).setHeader(false, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so onCreateOptionsMenu runs, which is where the header is set.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_topikpilihan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.topilRootSwipeRefreshLayout).isEnabled = false
        loadTopikPilihan()
    }

    fun openDetail(guid: String) {
        // The second argument is always a single space.
        findNavController().navigate(TopikPilihanFragmentDirections.navigateToDetail(guid, " "))
    }

    fun openSublist(pathUrl: String) {
        // The navigation argument is the string form of extractPath's result for the given URL.
        findNavController().navigate(TopikPilihanFragmentDirections.navigateToTopilSublist(extractPath(pathUrl).toString()))
    }

    /**
     * Views are only appended and the layout is never cleared, so a second call would add each
     * item again after the first set.
     */
    fun update(items: JsonArray) {
        for (i in 0 until items.size()) {
            // Views are added in array order. For example, elements [A with "photo", B without]
            // add a sub-list view for A, then a detail view for B.
            requireView().findViewById<LinearLayout>(ViewIds.topilLinearRoot).addView(
                if (items[i].asJsonObject.has("photo"))
                    TopikPilihanSubList(
                        this,
                        requireView().findViewById(ViewIds.topilLinearRoot),
                        items[i].asJsonObject
                    ).invoke()
                else
                    TopikPilihanDetailView(
                        this,
                        requireView().findViewById(ViewIds.topilLinearRoot),
                        items[i].asJsonObject
                    ).invoke()
            )
        }
    }
}
