/*
 * Shows the onboarding welcome image. onCreateView inflates the layout and binds the image view,
 * and onResume logs a screen view. onViewCreated collects the shared StateHolderViewModel's
 * uiState with a WelcomeImageCollector for as long as the view lives. redirect collects the same
 * flow with a different WelcomeImageCollector and suspends while that collection runs. loadImage
 * builds a Glide request that keeps the current picture as placeholder and reports to
 * ImageLoadListener.
 */
package com.belneza.kompas.official.onboarding.pages.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentWelcomeBinding
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ErrorReporter
import unnamed.ImageLoadListener
import unnamed.WelcomeImageCollector
import unnamed.StateHolderViewModel
import unnamed.ViewFinder
import unnamed.ViewModelProducer

class ObWelcomeFragment : Fragment() {

    lateinit var binding: FragmentWelcomeBinding
    val nextPageKey = "nextPage"
    /**
     * The model is created through the producers on first read of value, which first happens in
     * onViewCreated.
     */
    val onboardingViewModel: ViewModelLazy<StateHolderViewModel>

    init {
        val storeProducer = ViewModelProducer<ViewModelStore>(this, 0)
        val extrasProducer = ViewModelProducer<CreationExtras>(this, 1)
        val factoryProducer = ViewModelProducer<ViewModelProvider.Factory>(this, 2)
        // Producers are passed in ViewModelLazy's order of store, factory, then extras.
        onboardingViewModel = ViewModelLazy(
            StateHolderViewModel::class,
            storeProducer,
            factoryProducer,
            extrasProducer
        )
    }

    fun loadImage(
        model: Int,
        target: String

    ): RequestBuilder<Drawable> {

        val options: RequestBuilder<Drawable> = Glide.with(requireContext()).asDrawable().load(model)
            .transform(FitCenter())
        // Reads binding, so this must not run before onCreateView has assigned it.
        return (options.placeholder(binding.childView.drawable))
            .listener(ImageLoadListener(2, this, target))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
        // The image is the only required child; if it is missing, its resource name is sent to
        // ErrorReporter.
        val image = ViewFinder.findChildViewById(R.id.image, rootView) as ImageView?
        if (image != null) {
            // The root of the layout must be a ConstraintLayout, or this cast throws.
            val layout = rootView as ConstraintLayout
            binding = FragmentWelcomeBinding(21, layout, image)
            return layout
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image))
        return null

    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on the first display.
        Analytics.logScreenView(
            "view_onboarding_welcome",
            "onboarding",
            "onboarding",
            "Selamat datang di NewsPortal.example"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started once per view creation and cancelled with the view's lifecycle scope; the
        // subscription page instead launches its collection in onResume.
        viewLifecycleOwner.lifecycleScope.launch {
            onboardingViewModel.value.uiState.collect(WelcomeImageCollector(this@ObWelcomeFragment, 1))
        }
    }

    /**
     * Plays the page's closing image; the next button is pressed again when it has played once
     * (see ImageLoadListener).
     */
    suspend fun redirect() {
        // Runs in the caller's coroutine rather than the view scope, so it ends only when that
        // coroutine ends or the flow completes.
        onboardingViewModel.value.uiState.collect(WelcomeImageCollector(this, 0))
    }
}
