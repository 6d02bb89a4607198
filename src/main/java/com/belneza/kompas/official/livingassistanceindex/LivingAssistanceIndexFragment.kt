/*
 * Shows a two-column grid of assistance entries: cards passed in through the navigation arguments,
 * followed by a fixed menu of subscription, interest and web-guide entries. Each menu entry
 * carries an action key and, for web pages, a url and channel; navigateTo maps that key to a
 * destination, building a WebViewAction, a bundle for the interest screen, or
 * SubscriptionPackageArgs. onCreateView builds the binding by hand from the single required
 * RecyclerView, and onResume and onViewCreated read that binding, so both depend on onCreateView
 * having found it.
 */
package com.belneza.kompas.official.livingassistanceindex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import unnamed.Analytics
import unnamed.AssistanceIndexAdapter
import com.belneza.kompas.official.databinding.FragmentLivingAssistanceBinding
import unnamed.Errors
import unnamed.LivingAssistanceIndexFragmentArgs
import unnamed.Logger
import unnamed.SubscriptionPackageArgs
import unnamed.ViewFinder
import unnamed.WebViewAction

class LivingAssistanceIndexFragment : Fragment() {
    private lateinit var binding: FragmentLivingAssistanceBinding

    /**
     * Holds the navigation arguments, read lazily; they supply the info page url and the cards
     * shown before the menu.
     */
    private val viewModel by navArgs<LivingAssistanceIndexFragmentArgs>()
    /**
     * Built on first use in onViewCreated, when the fragment is attached and getString can resolve
     * resources; only the third title can be null, because it goes through context?.
     */
    private val menuItems by lazy {
        listOf(
            MenuItemAssistance(
                0,
                "Permohonan Langganan",
                R.drawable.ic_living_subscription,
                "subscription",
            ),
            MenuItemAssistance(
                0,
                "Atur Minat Kamu",
                R.drawable.ic_living_interest,
                "interest",
            ),
            MenuItemAssistance(
                0,
                context?.getString(R.string.living_assistance),
                R.drawable.ic_living_info,
                "webview",
                mutableMapOf("url" to viewModel.url, "channel" to "Living Assistance")
            ),
            MenuItemAssistance(
                0,
                "Panduan Reset Password",
                R.drawable.ic_living_password,
                "webview",
                mutableMapOf(
                    "url" to getString(R.string.living_assistance_password),
                    "channel" to "Living Assistance"
                )
            ),
            MenuItemAssistance(
                0,
                "Panduan Berlangganan",
                R.drawable.ic_assistance_package,
                "webview",
                mutableMapOf(
                    "url" to getString(R.string.living_assistance_subscription_guide),
                    "channel" to "Living Assistance"
                )
            ),
            MenuItemAssistance(
                0,
                "Panduan Langganan Berbagi",
                R.drawable.ic_assistance_package,
                "webview",
                mutableMapOf(
                    "url" to getString(R.string.living_assistance_berbagi_guide),
                    "channel" to "Living Assistance"
                )
            ),
        )
    }
    private val analytics = Analytics

    /**
     * Unknown actions do nothing; navigation exceptions are caught, printed for webview and logged
     * as failures for the other two.
     */
    fun navigateTo(action: String, bundle: Bundle) {
        when (action) {
            "webview" -> {
                // A bundle without "channel" falls back to the same channel the menu entries use.
                val channel = bundle.getString("channel") ?: "Living Assistance"
                try {
                    val navController = findNavController()
                    // A missing url is passed on as an empty string.
                    val url = bundle.getString("url") ?: ""
                    val direction = WebViewAction(url, channel)
                    // Bundle.getBoolean returns false when "living_assistance" is absent, so the
                    // destination gets false unless the caller set it.
                    direction.arguments.put("livingAssistance", bundle.getBoolean("living_assistance"))
                    navController.navigate(direction)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "interest" -> {
                // The screen view is logged before navigating, so it is recorded even if
                // navigation then fails.
                analytics.logScreenView(
                    "view_minat",
                    "settings",
                    "minat",
                    "Berita Terkini Hari Ini, Kabar Akurat Terpercaya - Kompas.com"
                )
                try {
                    val navController = findNavController()
                    // Only "fromPage" is put here, so the checks below always send hideNavbar true
                    // and fromPage "living_assistance".
                    val navArguments = HashMap<String, Any>()
                    navArguments["fromPage"] = "living_assistance"
                    val navBundle = Bundle()
                    if (navArguments.containsKey("hideNavbar")) {
                        navBundle.putBoolean("hideNavbar", navArguments["hideNavbar"] as Boolean)
                    } else {
                        navBundle.putBoolean("hideNavbar", true)
                    }
                    if (navArguments.containsKey("fromPage")) {
                        navBundle.putString("fromPage", navArguments["fromPage"] as String)
                    }
                    navController.navigate(R.id.navigateToInterest, navBundle, null)
                } catch (e: Exception) {
                    Logger.logFailure()
                }
            }
            "subscription" -> {
                try {
                    // Opens the subscription package screen with "living_assistance" as the first
                    // argument and an empty second one.
                    findNavController().navigate(SubscriptionPackageArgs("living_assistance", ""))
                } catch (e: Exception) {
                    Logger.logFailure()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_living_assistance, container, false)
        val recyclerView =
            ViewFinder.findChildViewById(R.id.rvLivinAssistanceIndex, view) as RecyclerView?
        if (recyclerView != null) {
            val root = view as LinearLayout
            // The binding is built directly and only its recyclerView is set; code here reads
            // nothing else from it.
            val livingBinding = FragmentLivingAssistanceBinding()
            livingBinding.recyclerView = recyclerView
            binding = livingBinding
            return root
        }
        // Reached only when the RecyclerView is absent from the layout.
        Errors.fail(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.rvLivinAssistanceIndex)
        )
        return null
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as MainActivity
        // Hands the list's view id to the activity for its app bar state.
        activity.setAppBarState(binding.recyclerView.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the activity menu only while this screen is resumed; the provider is removed with
        // the view.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menu.clear()
                }

                override fun onMenuItemSelected(menuItem: MenuItem) = false
            },
            viewLifecycleOwner, Lifecycle.State.RESUMED
        )
        binding.recyclerView.apply {
            // Two-column vertical grid of the cards the home feed passed in, then the six entries of
            // the screen's menu in three rows.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            // Cards come first, then the menu; e.g. with 3 cards, the first menu entry fills the
            // right column of the second row.
            adapter = AssistanceIndexAdapter(this@LivingAssistanceIndexFragment, viewModel.itemList.toList() + menuItems)
        }
    }
}
