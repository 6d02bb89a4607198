/*
 * Shows the last registration screen, with a success or failure result taken from the shared
 * register view model. onCreateView inflates the layout and checks that each required child view
 * exists. Only then does it create the binding and keep the status image; otherwise it reports the
 * missing view and returns null. onViewCreated uses registerStatus and email to fill the title,
 * subtitle and image, and sets up the button that goes to login. onResume logs a screen view and
 * updates the app bar when MainActivity is the host.
 */
package com.belneza.kompas.official.register.step5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.belneza.kompas.official.databinding.FragmentRegisterFiveBinding
import com.belneza.kompas.official.register.SharedRegisterViewModel
import unnamed.Analytics
import unnamed.ErrorReporter
import unnamed.ViewFinder
import unnamed.ViewModelFactory
import unnamed.ViewModelOwnerProvider

class RegisterStep5Fragment : Fragment() {
    /**
     * Assigned only when every checked view is found in onCreateView; onResume and onViewCreated
     * read it and would throw if it was never set.
     */
    lateinit var registerFiveViewBind : FragmentRegisterFiveBinding
    private lateinit var imageRegisterStatus: ImageView

    /**
     * Created on first access; LazyThreadSafetyMode.NONE adds no locking, so this relies on being
     * read only from the main thread.
     */
    private val viewModel: SharedRegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactory(14, this, ViewModelOwnerProvider(this, 6)).invoke() as SharedRegisterViewModel }

    /**
     * Read lazily from the fragment arguments; it is null when there are no arguments or no
     * "fromPage" key, and onResume then logs the text "null" through toString.
     */
    private val nameId: String? by lazy { arguments?.getString("fromPage") }

    private val analytics = Analytics
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_five, container, false)

        // Tracks the id of the view being looked up so a missing one can be reported
        var missingId = R.id.guideline33
        // The checks run in a fixed order, and missingId is set just before each lookup, so a
        // failed check reports the view that failed; a missing nextReg5, for example, reports
        // nextReg5.
        if ((ViewFinder.findChildViewById(R.id.guideline33, view) as Guideline?) != null) {
            missingId = R.id.guideline66
            if ((ViewFinder.findChildViewById(R.id.guideline66, view) as Guideline?) != null) {
                missingId = R.id.imageRegisterStatus
                val imageStatus = ViewFinder.findChildViewById(R.id.imageRegisterStatus, view) as ImageView?
                if (imageStatus != null) {
                    missingId = R.id.nextReg5
                    val button = ViewFinder.findChildViewById(R.id.nextReg5, view) as Button?
                    if (button != null) {
                        // The root is cast to NestedScrollView without a check, so a layout with
                        // any other root type throws here instead of reaching the report below.
                        val scrollView = view as NestedScrollView
                        missingId = R.id.subtitle
                        val subtitle = ViewFinder.findChildViewById(R.id.subtitle, view) as TextView?
                        if (subtitle != null) {
                            missingId = R.id.title
                            val title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                            if (title != null) {
                                registerFiveViewBind = FragmentRegisterFiveBinding.bind(view)
                                imageRegisterStatus = imageStatus
                                return scrollView
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returned null.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView("view_register_5", nameId.toString(), "Sample Account", "Register - Sample Account")

        // The app bar is updated only when the host activity is MainActivity; any other host skips
        // this step.
        if(requireActivity() is MainActivity) (requireActivity() as MainActivity).setAppBarState(registerFiveViewBind.root.id, 6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = registerFiveViewBind
        val subtitle = binding.subtitle
        val imageStatus = imageRegisterStatus
        // registerStatus decides the branch: true shows the success title, icon and subtitle, and
        // false shows the failed versions.
        val success = viewModel.registerStatus
        val title = binding.title
        // The subtitle text holds a placeholder address that is swapped for the registered e-mail
        if(success) {
            title.text = resources.getString(R.string.register_success_title)
            Glide.with(requireContext()).load(R.drawable.ic_success).into(imageStatus)
            subtitle.text = resources.getString(R.string.register_success_subtitle).replace("alex.rivers@mail.example", viewModel.email)
        } else {
            title.text = resources.getString(R.string.register_failed_title)
            Glide.with(requireContext()).load(R.drawable.ic_failed).into(imageStatus)
            subtitle.text = resources.getString(R.string.register_failed_subtitle).replace("alex.rivers@mail.example", viewModel.email)
        }
        // Done: on to the login screen, with the register steps taken off the back stack.
        binding.nextReg5.setOnClickListener {
            // The login screen gets the same "fromPage" key that this fragment reads for itself,
            // here set to "login".
            findNavController().navigate(R.id.loginFragment, bundleOf("fromPage" to "login"),
                navOptions { popUpTo(R.id.registerStepOne) { inclusive = true } })
        }

    }

}
