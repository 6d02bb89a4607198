/*
 * Shows the article list for one tag and sends taps from its rows to other screens. The tag from
 * the navigation arguments goes to the view model once, in onCreate. onViewCreated wires up the
 * RecyclerView, pull-to-refresh and the end-of-list hook, then observes the view model's article
 * and loading states to fill the adapter and the refresh spinner. openDestination and openDialog
 * pack row data into a map that navigateTo unpacks into generated navigation directions. onResume
 * logs a screen view and passes the list's id and toolbar settings to the host activity.
 */
package com.belneza.kompas.official.articletag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belneza.kompas.official.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belneza.kompas.official.databinding.ArticleTagBinding
import unnamed.Analytics
import unnamed.AppLogger
import java.util.HashMap

class ArticleTagFragment : Fragment() {

    private lateinit var binding: ArticleTagBinding
    private val tagName: String? by lazy { ArticleTagFragmentArgs.fromBundle(requireArguments()).tag }
    private val tagId: String? by lazy { ArticleTagFragmentArgs.fromBundle(requireArguments()).tag }
    val viewModel: ArticleTagViewModel by viewModel()
    /**
     * Created once per fragment instance, so the same adapter object is attached again to each new
     * RecyclerView that onViewCreated sets up; it holds a reference to this fragment.
     */
    private val adapter: ArticleTagAdapter by lazy { ArticleTagAdapter(this) }
    private val analytics: Analytics = Analytics

    /** A row's tap: "detail" opens the article, "webview" the page. */
    fun openDestination(guid: String, destination: String) {
        navigateTo(destination, hashMapOf("guid" to guid))
    }

    /** A row's overflow button: the article's option sheet. */
    fun openDialog(guid: String, channel: String, title: String, date: Long, thumbnail: String, link: String) {
        // Every value is turned into text here, and navigateTo parses the date back with toLong,
        // so a date of 42 travels as "42" and arrives as 42L.
        navigateTo("article_dialog", hashMapOf("guid" to guid, "channel" to channel, "title" to title,
            "date" to date.toString(), "thumbnail" to thumbnail, "link" to link))
    }

    fun navigateTo(event: String, articleTagAction: HashMap<String, Any?>) {
        val articleItem: HashMap<String, Any?> = articleTagAction

        // Branches are tried in order on substrings of event, so the first match wins and an event
        // matching none does nothing. Each branch catches any exception from lookup, parsing or
        // navigation and only logs it, so the user stays on this screen.
        when {
            event.contains("article_dialog") -> {
                try {
                    val navController: NavController = findNavController()
                    val guid: String? = articleItem["guid"]?.toString()
                    val channel: String? = articleItem["channel"]?.toString()
                    val title: String? = articleItem["title"]?.toString()
                    // A missing date becomes 0L. A non-numeric string throws
                    // NumberFormatException, and a non-String value fails the cast; either is
                    // caught below, so no dialog opens.
                    val date: Long = (articleItem["date"] as String?)?.toLong() ?: 0L
                    val thumbnail = articleItem["thumbnail"]?.toString()
                    val deeplink: String? = articleItem["link"]?.toString()
                    val button: Boolean = true
                    // In Kotlin, toString on a null gives the text "null", so a missing key
                    // reaches the dialog as that string instead of failing here.
                    val navAction: NavDirections = ArticleTagFragmentDirections.navigateToArticleDialog(button, guid.toString(), channel.toString(), title.toString(), date, thumbnail.toString(), deeplink.toString())
                    navController.navigate(navAction)
                } catch (e: Exception) {
                    AppLogger.logError()
                }
            }
            event.contains("detail") -> {
                try {
                    val navController: NavController = findNavController()
                    val guid: String? = articleItem["guid"]?.toString()
                    val description: String = "jelajahi tentang"
                    val navAction: NavDirections = ArticleTagFragmentDirections.actionGlobalDetailAction(guid.toString(), description)
                    navController.navigate(navAction)
                } catch (e: Exception) {
                    AppLogger.logError()
                }
            }
            event.contains("webview") -> {
                try {
                    val navController: NavController = findNavController()
                    val deeplink: String? = articleItem["guid"]?.toString()
                    val button: String = ""
                    val navAction: NavDirections = ArticleTagFragmentDirections.navigateToWebviewDialog(deeplink.toString(), button)
                    navController.navigate(navAction)
                } catch (e: Exception) {
                    AppLogger.logError()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment, not once per view, so rebuilding the view after Back does
        // not call update again. A missing tag argument throws at this point.
        viewModel.update(tagName!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArticleTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // These locals shadow the properties, and a null property becomes the text "null". The
        // journey name reads the property through this, which gives the same text.
        val tagId: String = tagId.toString()
        val tagName: String = tagName.toString()
        val journeyName: String = "Berita Harian ${this.tagName} Terbaru Hari ini - Portal.example"
        analytics.logScreenView("view_tag", tagId, tagName, journeyName)
        (requireActivity() as MainActivity).setAppBarState(binding.recyclerView.id)
        (activity as MainActivity).updateToolbar("", false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.update("")
        }

        // The adapter decides when this hook fires; how more articles are fetched is up to the
        // view model.
        adapter.onReachEnd = {
            viewModel.loadMore()
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again for each new view, never writing into a binding that is gone.
        viewModel.dataState.observe(viewLifecycleOwner) { articles ->
            adapter.submitList(articles)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefresh.isRefreshing = isRefreshing
        }
    }
}
