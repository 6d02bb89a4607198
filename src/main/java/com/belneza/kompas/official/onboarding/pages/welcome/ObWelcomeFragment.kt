package com.belneza.kompas.official.onboarding.pages.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import unnamed.Analytics
import unnamed.CoroutineLauncher
import unnamed.ErrorReporter
import unnamed.FragmentWelcomeBinding
import unnamed.ImageLoadListener
import unnamed.ImageRequestBuilder
import unnamed.ImageRequestOptions
import unnamed.ImageTransformation
import unnamed.LifecycleScopes
import unnamed.ObWelcomeCollectLambda
import unnamed.StateHolderViewModel
import unnamed.ViewLookup
import unnamed.ViewModelProviderLazy
import unnamed.WelcomeFragmentProducer

class ObWelcomeFragment : Fragment() {

    private lateinit var binding: FragmentWelcomeBinding
    private val nextPageKey = "nextPage"
    private val onboardingViewModel: ViewModelProviderLazy

    init {
        val storeProducer = WelcomeFragmentProducer(this, 0)
        val extrasProducer = WelcomeFragmentProducer(this, 1)
        val factoryProducer = WelcomeFragmentProducer(this, 2)
        onboardingViewModel = ViewModelProviderLazy(
            StateHolderViewModel::class,
            storeProducer,
            factoryProducer,
            extrasProducer
        )
    }

    fun loadImage(
        model: Int,
        target: String

    ): ImageRequestBuilder {

        // The placeholder reuses the drawable already shown, and it needs binding, so call this
        // only after onCreateView.
        val options: ImageRequestOptions = Glide.with(requireContext()).c().load(model)
            .transform(ImageTransformation(), true) as ImageRequestBuilder
        return (options.placeholder((binding.childView as ImageView).drawable) as ImageRequestBuilder)
            .listener(ImageLoadListener(2, this, target))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
        // image is the only required view. If it is missing, the error names R.id.image.
        val image = ViewLookup.findChild(R.id.image, rootView) as ImageView?
        if (image != null) {
            val layout = rootView as ConstraintLayout
            binding = FragmentWelcomeBinding(21, layout, image)
            return layout
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image))
        return null

    }

    override fun onResume() {
        super.onResume()

        // The screen view is logged on every resume, not once per creation.
        Analytics.logScreenView(
            "view_onboarding_welcome",
            "onboarding",
            "onboarding",
            "Selamat datang di NewsPortal.example"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is launched once per view in onViewCreated. The viewLifecycleOwner scope stops it
        // when the view is destroyed.
        CoroutineLauncher.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner),
            null,
            ObWelcomeCollectLambda(this, null, 1),
            3
        )
    }
}
