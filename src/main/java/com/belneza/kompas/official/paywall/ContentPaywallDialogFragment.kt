/*
 * Shows a paywall as a bottom sheet on a transparent theme, with its views bound by hand from the
 * inflated layout. If a required view is missing, the sheet reports that view's id instead of
 * building the binding. onCreateView must succeed before onViewCreated runs, because viewBind is
 * lateinit and is set only when every lookup passes. After that, onViewCreated collects
 * paywallList from the activity-scoped TerpopulerStore for the life of the view and wires the
 * close card. The paywall_id and ui_paywall_type arguments are read lazily, on first access.
 */
package com.belneza.kompas.official.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentDialogContentPaywallBinding
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionBenefitsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch

import unnamed.ErrorReporter
import unnamed.ViewFinder
import unnamed.TerpopulerStore
import unnamed.PaywallConfig
import unnamed.PaywallClickListener
import unnamed.UiStateCollector

class ContentPaywallDialogFragment : BottomSheetDialogFragment() {

  /**
   * The provider is keyed on requireActivity(), so the same TerpopulerStore is shared with the
   * host activity instead of being owned by this sheet. NONE skips locking, so the first read must
   * happen on the main thread, which is where onViewCreated calls it.
   */
  val viewModel = lazy(
    LazyThreadSafetyMode.NONE
  ) { ViewModelProvider(requireActivity())[TerpopulerStore::class.java] }
  lateinit var viewBind: FragmentDialogContentPaywallBinding

  var adapter : PaywallConfig? = null

  override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToRoot is false because the dialog attaches the returned root itself.
    val view = inflater.inflate(R.layout.fragment_dialog_content_paywall, container, false)
    // missingId moves forward before each lookup, so when the chain stops it holds the first id
    // not found. For example, if benefitsRV and btnClose exist but btnJoin does not, the message
    // names btnJoin.
    var missingId = R.id.benefitsRV
    val benefitsRV = ViewFinder.findChildViewById(R.id.benefitsRV, view) as RecyclerView?
    if (benefitsRV != null) {
      missingId = R.id.btnClose
      val btnClose = ViewFinder.findChildViewById(R.id.btnClose, view) as MaterialCardView?
      if (btnClose != null) {
        missingId = R.id.btnJoin
        val btnJoin = ViewFinder.findChildViewById(R.id.btnJoin, view) as MaterialButton?
        if (btnJoin != null) {
          missingId = R.id.contentScrollView
          // contentScrollView and groupLogo are only checked for presence. Neither is passed into
          // the binding.
          if ((ViewFinder.findChildViewById(R.id.contentScrollView, view) as NestedScrollView?) != null) {
            missingId = R.id.groupLogo
            if ((ViewFinder.findChildViewById(R.id.groupLogo, view) as RelativeLayout?) != null) {
              missingId = R.id.logoKompasCom
              val logo = ViewFinder.findChildViewById(R.id.logoKompasCom, view) as ImageView?
              if (logo != null) {
                missingId = R.id.tvBadgeMember
                val badgeMember = ViewFinder.findChildViewById(R.id.tvBadgeMember, view) as MaterialCardView?
                if (badgeMember != null) {
                  missingId = R.id.tvDescription
                  val description = ViewFinder.findChildViewById(R.id.tvDescription, view) as TextView?
                  if (description != null) {
                    missingId = R.id.tvPrice
                    val price = ViewFinder.findChildViewById(R.id.tvPrice, view) as TextView?
                    if (price != null) {
                      missingId = R.id.tvTitle
                      val title = ViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?
                      if (title != null) {
                        // This cast is unchecked, so a layout whose root is not a ConstraintLayout
                        // throws ClassCastException here.
                        val root = view as ConstraintLayout
                        // Slot order matters here. The third slot holds btnClose, and
                        // onViewCreated reads it as viewBind.btnClose to attach the close click
                        // listener.
                        viewBind = FragmentDialogContentPaywallBinding(
                          root, benefitsRV, btnClose, btnJoin,
                          logo, badgeMember, description, price, title
                        )
                        return root
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    // The null below is reached only if ErrorReporter.fail returns, and viewBind then stays unset.
    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    return null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The job is tied to viewLifecycleOwner, so collection stops when the view is destroyed and
    // starts again if the view is recreated.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.value.paywallList.collect(UiStateCollector(this@ContentPaywallDialogFragment, 1))
    }

    viewBind.btnClose.setOnClickListener(PaywallClickListener(this, 0))
  }

  /**
   * Bundle.getInt returns 0 for a missing key, so an absent paywall_id gives 0. Only null
   * arguments give null.
   */
  val benefitsLazy = lazy { arguments?.getInt("paywall_id") }
  val pricingLazy = lazy { arguments?.getInt("ui_paywall_type") }
  val listAdapter = SubscriptionBenefitsAdapter()
}
