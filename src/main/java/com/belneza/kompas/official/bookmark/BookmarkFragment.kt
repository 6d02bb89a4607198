/*
 * Shows the saved bookmarks in a vertical list and lets the user clear them all from a toolbar
 * menu entry. The database helper is taken in onAttach and the layout is inflated in onCreateView.
 * onViewCreated then observes the bookmark LiveData, rebuilding the adapter and toggling an
 * empty-state message on each emission. The clear-all action reads that adapter's item count to
 * choose between a delete prompt and a no-bookmarks notice. The adapter receives this fragment,
 * and openDetail navigates to the detail destination with a guid.
 */
package com.belneza.kompas.official.bookmark

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.database.DatabaseHelper
import com.belneza.kompas.official.database.entity.Bookmark

import d.d.b.d.r.b_2

class BookmarkFragment : Fragment() {

    /**
     * Set in onAttach, so it is ready before onViewCreated and any menu click reads it.
     */
    private lateinit var mDbSql: DatabaseHelper
    private lateinit var mAdapter: BookmarkAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * onClick has an empty body, so a click runs no code of its own. One shared instance is reused
     * for every prompt.
     */
    private class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }

        companion object {
            val instance: CancelClickListener =
                CancelClickListener()
        }
    }

    /**
     * Same pattern as CancelClickListener: a single shared instance whose click runs nothing.
     */
    private class OkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }

        companion object {
            val instance: OkClickListener =
                OkClickListener()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mDbSql = DatabaseHelper.getInstance(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (activity as MainActivity).supportActionBar?.a(" ")
        (activity as MainActivity).setToolbar(false, "Baca Nanti")
        inflater.inflate(R.menu.bookmark_toolbar, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        val rootView = inflater.inflate(R.layout.fragment_bookmark, container, false)

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            R.id.bookmarkToolbarMenuClearAll -> {
                // mAdapter is assigned only inside the bookmark observer; until the list has been
                // delivered, it is treated as empty.
                if (::mAdapter.isInitialized && mAdapter.itemCount > 0)
                    // Taken only when the adapter holds items: an itemCount of 3 lands here and 0
                    // goes to the blue branch. The lambda passed below is the only place that
                    // calls deleteAllBookmarks.
                    b_2(requireContext(), R.style.DialogType2Red).a_6(R.string.prompt_delete_bookmark)
                        .b_7(R.string.delete_bookmark) { _, _ ->
                            mDbSql.deleteAllBookmarks()
                        }
                        .a_9(R.string.cancel, CancelClickListener.instance)
                        .c()
                else
                    b_2(requireContext(), R.style.DialogType2Blue).a_6(R.string.no_bookmark_list)
                        .a_8("Ok", OkClickListener.instance)
                        .c()

                // Both branches report the click as handled.
                true
            }
            else -> {
                // Any other item id goes to the superclass handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A LinearLayoutManager with default settings lays the rows out vertically.
        linearLayoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.bookmarkRootRecyclerView).layoutManager = linearLayoutManager

        // Because of the safe call, a null LiveData gets no observer. mAdapter then stays
        // uninitialized, and clear-all shows the no-bookmark notice.
        val liveData = mDbSql.getAllBookmarks()
        // The adapter is rebuilt from the current bookmark list on every change
        liveData?.observe(viewLifecycleOwner, Observer<List<Bookmark>> {
            // A null value makes size null, and null == 0 is false, so the message is hidden. Only
            // a list of size 0 shows it.
            if (liveData.value?.size == 0)
                requireView().findViewById<RelativeLayout>(R.id.messageLayout).visibility = View.VISIBLE
            else
                requireView().findViewById<RelativeLayout>(R.id.messageLayout).visibility = View.GONE

            // The value may be null here and is handed to the adapter as is.
            mAdapter =
                BookmarkAdapter(liveData.value, this@BookmarkFragment)

            requireView().findViewById<RecyclerView>(R.id.bookmarkRootRecyclerView).adapter = mAdapter
        })
    }

    fun openDetail(guid: String) {
        // Passes the guid and a fixed single-space string as the action's two arguments.
        findNavController().navigate(
            BookmarkFragmentDirections.actionBookmarkToDetail(guid, " ")
        )
    }
}
