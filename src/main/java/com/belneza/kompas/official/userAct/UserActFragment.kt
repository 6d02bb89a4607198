/*
 * Shows a paged list of user activity entries from a REST endpoint in a RecyclerView, with a
 * refresh action and navigation to a detail screen. onViewCreated resets the page state and
 * requests the first page. Each response stores the token and last-page flag that the next request
 * uses. The first page builds a new UserActAdapter, and its load-more callback fetches later
 * pages, which addNewData appends.
 */
package com.belneza.kompas.official.userAct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.api.RestClient
import com.belneza.kompas.official.userAct.model.UserActModel
import com.belneza.kompas.official.util.Pagination
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_user_act.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserActFragment : Fragment() {

    /**
     * One client instance serves every request this fragment makes.
     */
    private val restClient = RestClient()
    /**
     * Continuation token sent with each request. It is reset to empty to start over, and each
     * parsed response overwrites it with its "pst" value.
     */
    private var pageToken = ""
    /**
     * Starts true and is replaced by each response's "last" field. The load-more callback asks for
     * another page only when this is false.
     */
    private var lastPage = true
    /**
     * Created only when a first-page response has at least one entry.
     */
    private lateinit var adapter: UserActAdapter

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.a(" ")
        (activity as MainActivity).supportActionBar!!.f(true)
        (activity as MainActivity).setupToolbar(false, "Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu above is not invoked for this fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_user_act, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resetting both the page number and the token means every new view starts again from the
        // first page.
        Pagination.setPage(0)
        pageToken = ""

        userActRootRecyclerView.layoutManager = LinearLayoutManager(context)

        loadUserAct(true)

        // Refresh repeats the initial reset and load, so a new adapter replaces the current list.
        refresh.setOnClickListener {
            Pagination.setPage(0)
            pageToken = ""
            loadUserAct(true)
        }
    }

    /**
     * Navigates with the entry's guid; the second argument is always a single space.
     */
    fun openDetail(guid: String) {
        findNavController().navigate(UserActDirections.openDetail(guid, " "))
    }

    private fun loadUserAct(firstPage: Boolean) {
        // Both query values come from shared state, so the request reflects whatever the last
        // response or reset left there. If userActApi returns null, no request is made.
        val userActCall = restClient.userActApi()?.getUserAct(Pagination.getPage().toString(), pageToken)
        userActCall?.enqueue(object : Callback<JsonElement> {
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                // View access is guarded because this callback can arrive after the view has been
                // destroyed.
                try {
                    errorMessage.text = getString(R.string.errormessage_noconnection)
                    messageLayout.visibility = View.VISIBLE
                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {

                try {
                    val userAct = response.body()
                    if (userAct is JsonObject) {
                        val contentResult = userAct.get("results")?.asJsonArray
                        val gson = GsonBuilder().c().create()
                        // A missing "pst" or "last" throws here and jumps to the catch below,
                        // which skips the list and visibility updates.
                        pageToken = userAct.get("pst")?.asString ?: throw NullPointerException()
                        lastPage = userAct.get("last")?.asBoolean ?: throw NullPointerException()
                        val userActContent: ArrayList<UserActModel?> = gson.fromJson(
                            contentResult.toString(),
                            object : TypeToken<ArrayList<UserActModel?>>() {}.type
                        )

                        // Example: a first response with 10 results and last set to false gives
                        // the adapter 11 items, the final one null.
                        if (firstPage) {
                            if (userActContent.isNotEmpty()) {
                                // a null entry is appended while more pages remain
                                if (!lastPage) {
                                    userActContent.add(null)
                                }
                                // An empty first page creates no adapter, yet the lines after this
                                // branch still hide the message and show the list.
                                adapter = UserActAdapter(this@UserActFragment, userActContent)
                                userActRootRecyclerView.adapter = adapter
                                adapter.setOnLoadMoreListener {
                                    if (!lastPage) {
                                        loadUserAct(false)
                                    }
                                }
                            }
                        } else {
                            if (userActContent.isNotEmpty()) {
                                if (!lastPage) {
                                    userActContent.add(null)
                                }
                                adapter.addNewData(userActContent)
                            }
                        }

                        messageLayout.visibility = View.GONE
                        userActRootRecyclerView.visibility = View.VISIBLE

                    } else {
                        // A body that is not a JSON object, including a null body, hides the list
                        // and leaves the message layout as it was.
                        userActRootRecyclerView.visibility = View.GONE
                        return
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * Only defers to the superclass; no view references are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
