/*
 * Shows one device's details from a DeviceData passed in the fragment arguments, and lets the user
 * remove the device or toggle its "kompascom+" subscription through the activity-scoped
 * DeviceManagementViewModel. onCreateView inflates the layout and builds the binding by hand.
 * onViewCreated fills the views from the lazily read device data, then wires the switch and the
 * remove button to view-model calls that first show a loading dialog. Two observers dismiss that
 * dialog when a result arrives: one pops back to the previous screen with an update flag, the
 * other undoes a failed switch change.
 */
package com.belneza.kompas.official.devicemanagement

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.devicemanagement.data.DeviceData
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.FragmentDeviceDetailBinding
import unnamed.LoadingDialog
import unnamed.NavigationHelper
import unnamed.ViewFinder
import unnamed.toDate
import unnamed.timeAgo

class DeviceDetailFragment : Fragment() {

    /**
     * Read from the arguments only on first access, which happens in onViewCreated; it is null
     * when no device was passed.
     */
    private val deviceData: DeviceData? by lazy { readDeviceData() }
    private lateinit var binding: FragmentDeviceDetailBinding
    private val viewModel: DeviceManagementViewModel by activityViewModel()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * API 33 and later use the typed getParcelable overload; older versions fall back to the
     * deprecated untyped one, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun readDeviceData(): DeviceData? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PARAM_DEVICE, DeviceData::class.java)
        } else {
            arguments?.getParcelable(PARAM_DEVICE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The cast throws unless the host is MainActivity. The up arrow is hidden and the action
        // bar title blanked before the screen title goes to updateToolbar.
        val supportActionBar = (activity as MainActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = ""
        (activity as MainActivity).updateToolbar("Detail Perangkat", false, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so that onCreateOptionsMenu is called at all; that method adds no menu items and
        // only sets up the toolbar.
        setHasOptionsMenu(true)
        val root = inflater.inflate(R.layout.fragment_device_detail, container, false)
        // Look up every required view; the id tried last is reported when one is missing
        var missingId = R.id.deviceDetailName
        val deviceDetailName = ViewFinder.findChildViewById(R.id.deviceDetailName, root) as TextView?
        if (deviceDetailName != null) {
            missingId = R.id.deviceDetailRemove
            val deviceDetailRemove = ViewFinder.findChildViewById(R.id.deviceDetailRemove, root) as TextView?
            if (deviceDetailRemove != null) {
                missingId = R.id.deviceDetailSession
                val deviceDetailSession = ViewFinder.findChildViewById(R.id.deviceDetailSession, root) as TextView?
                if (deviceDetailSession != null) {
                    missingId = R.id.deviceDetailStatus
                    val deviceDetailStatus = ViewFinder.findChildViewById(R.id.deviceDetailStatus, root) as TextView?
                    if (deviceDetailStatus != null) {
                        missingId = R.id.deviceDetailSubscriptionSwitch
                        val deviceDetailSubscriptionSwitch =
                            ViewFinder.findChildViewById(R.id.deviceDetailSubscriptionSwitch, root) as SwitchMaterial?
                        if (deviceDetailSubscriptionSwitch != null) {
                            missingId = R.id.deviceDetailTypeLogo
                            val deviceDetailTypeLogo =
                                ViewFinder.findChildViewById(R.id.deviceDetailTypeLogo, root) as ImageView?
                            if (deviceDetailTypeLogo != null) {
                                missingId = R.id.guideline33
                                if ((ViewFinder.findChildViewById(R.id.guideline33, root) as Guideline?) != null) {
                                    missingId = R.id.guideline66
                                    if ((ViewFinder.findChildViewById(R.id.guideline66, root) as Guideline?) != null) {
                                        missingId = R.id.separator
                                        val separator = ViewFinder.findChildViewById(R.id.separator, root) as View?
                                        if (separator != null) {
                                            // The cast requires the layout's root to be a
                                            // LinearLayout. The binding wraps the views already
                                            // inflated instead of inflating again.
                                            val layout = root as LinearLayout
                                            binding = FragmentDeviceDetailBinding(
                                                layout,
                                                deviceDetailName,
                                                deviceDetailRemove,
                                                deviceDetailSession,
                                                deviceDetailStatus,
                                                deviceDetailSubscriptionSwitch,
                                                deviceDetailTypeLogo,
                                                separator
                                            )
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On this path no view is returned, so the framework skips onViewCreated and binding stays
        // uninitialised.
        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceTypeLogo = binding.deviceDetailTypeLogo
        val deviceCurrentStatus = binding.deviceDetailStatus
        val deviceActiveTime = binding.deviceDetailSession
        val deviceDetailName = binding.deviceDetailName
        val deviceSubscriptionSwitch = binding.deviceDetailSubscriptionSwitch

        loadingDialog = LoadingDialog(requireContext())

        // A mobile device whose browser contains "unknown" is named by its raw user agent. Any
        // other device gets "os (browser)", for example "Android (Chrome)".
        var customName = false
        if (deviceData?.browser?.contains("unknown") == true) {
            if (deviceData?.type == "mobile") {
                deviceDetailName.text = deviceData?.userAgent.toString()
                customName = true
            }
        }
        if (!customName) {
            deviceDetailName.text = "${deviceData?.os} (${deviceData?.browser})"
        }

        // Only 0 and 1 are handled. Any other value, or a null device, leaves the status and
        // session texts as the layout defines them.
        when (deviceData?.current) {
            0 -> {
                val calendar = Calendar.getInstance()
                // Current time minus the time of updatedAt; timeAgo turns the difference into the
                // text after "Aktif".
                val timeDiff =
                    calendar.time.time - deviceData!!.updatedAt.toDate().time
                deviceActiveTime.text = "Aktif ${timeDiff.timeAgo(resources)}"
            }
            1 -> {
                deviceCurrentStatus.text = "Perangkat saat ini"
                deviceCurrentStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_blue, 0, 0, 0
                )
                deviceActiveTime.text = "Sekarang"
            }
        }

        // Types other than "desktop" and "mobile" leave the logo empty.
        when (deviceData?.type) {
            "desktop" -> Glide.with(requireContext()).load(R.drawable.ic_desktop).into(
                deviceTypeLogo
            )
            "mobile" -> Glide.with(requireContext()).load(R.drawable.ic_mobile).into(deviceTypeLogo)
        }

        // Only a "kompascom+" entry with status 0 or 1 sets the switch. If several such entries
        // exist, the last one wins, and other statuses leave the switch as it is.
        deviceData?.feature?.map {
            when (it.feature) {
                "kompascom+" -> when (it.status) {
                    0 -> deviceSubscriptionSwitch.isChecked = false
                    1 -> deviceSubscriptionSwitch.isChecked = true
                }
            }
        }

        // The isPressed check limits requests to user toggles. The programmatic isChecked changes
        // above and in the subscription observer, made while the switch is not pressed, send
        // nothing.
        deviceSubscriptionSwitch.setOnCheckedChangeListener { subsSwitch, isChecked ->
            if (subsSwitch.isPressed) {
                loadingDialog.show()
                viewModel.updateSubsStatus(
                    if (isChecked) 1 else 0, deviceData?.id!!
                )
            }
        }
        // Shows the dialog before the request; the removal observer below dismisses it.
        binding.deviceDetailRemove.setOnClickListener {
            loadingDialog.show()
            viewModel.removeDevice(deviceData?.id!!)
        }
        // The dialog is dismissed on every emission, including the latest value re-delivered when
        // a new view starts observing. Navigation depends only on consume() returning true.
        viewModel.removeDeviceStatusState.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            if (it.consume() == true) {
                // Leaves "update_device_list" = true in the previous back-stack entry's saved
                // state so that screen can react, then pops this one.
                NavigationHelper.findNavController(this).previousBackStackEntry
                    ?.savedStateHandle?.set(
                        "update_device_list",
                        true
                    )
                NavigationHelper.findNavController(this).popBackStack()
            }
        }
        viewModel.updateSubsStatusState.observe(viewLifecycleOwner) {
            loadingDialog.dismiss()
            // A false result, which also stands for a failed request, flips the switch back and
            // undoes the user's toggle.
            if (!it) {
                deviceSubscriptionSwitch.isChecked = !deviceSubscriptionSwitch.isChecked
            }
        }

    }

    companion object {
        /**
         * Argument key under which the caller must put the DeviceData parcelable.
         */
        private const val PARAM_DEVICE = "deviceData"
    }
}
