/*
 * Shows the device list screen. When the fragment is created, it asks the activity-scoped
 * DeviceManagementViewModel to load devices, and once the view exists it binds a vertical
 * RecyclerView to DevicesListAdapter. Observers tied to the view lifecycle toggle a loading dialog
 * and submit each new list to the adapter. A true Boolean under "update_device_list" in this
 * entry's saved state triggers a reload, and row taps come back through openDeviceDetail to
 * navigate to the detail screen.
 */
package com.belneza.kompas.official.devicemanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.devicemanagement.data.DeviceData
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.belneza.kompas.official.databinding.FragmentDevicesListBinding
import unnamed.LoadingDialog
import unnamed.ViewFinder

class DevicesListFragment : Fragment() {
  private lateinit var binding: FragmentDevicesListBinding
  /**
   * Scoped to the activity, so the loaded list and the loading state are shared with other
   * fragments of the same activity.
   */
  private val viewModel: DeviceManagementViewModel by activityViewModel()
  /**
   * Lazy, so one adapter is created per fragment and reused when the view is recreated.
   */
  private val deviceListAdapter by lazy { DevicesListAdapter(this) }
  private lateinit var loadingDialog: LoadingDialog

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs once per fragment instance, not each time the view is recreated. Later reloads come
    // from the saved-state flag observed in onViewCreated.
    viewModel.getDevicesList()
  }

  /**
   * Called only because onCreateView enables the options menu. It hides the up button and clears
   * the title before setting the toolbar text.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    (activity as MainActivity).supportActionBar?.title = ""
    (activity as MainActivity).updateToolbar(getString(R.string.settings_devices_list), false, false)
  }

  override fun onCreateView(inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    setHasOptionsMenu(true)
    val view = inflater.inflate(R.layout.fragment_devices_list, container, false)
    // The binding is assembled by hand, so a layout without deviceListRV fails here with its
    // resource name.
    val deviceListRV = ViewFinder.findChildViewById(R.id.deviceListRV, view) as RecyclerView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.deviceListRV)
      )
    // The layout's root must be a LinearLayout, or this cast throws.
    val root = view as LinearLayout
    binding = FragmentDevicesListBinding(root, deviceListRV)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must exist before the loadingState observer below first fires, because the observer uses it
    // directly.
    loadingDialog = LoadingDialog(requireContext())

    binding.deviceListRV.apply {
      adapter = deviceListAdapter
      layoutManager = LinearLayoutManager(this@DevicesListFragment.context, RecyclerView.VERTICAL, false)
    }

    viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
      if (loading) {
        loadingDialog.show()
      } else {
        loadingDialog.dismiss()
      }
    }

    viewModel.deviceListDataState.observe(viewLifecycleOwner) { data ->
      deviceListAdapter.submitList(data)
    }

    // Another destination can store true under this key to force a refresh when this screen is
    // back on top. False or no value does nothing.
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
      "update_device_list"
    )?.observe(viewLifecycleOwner) {
      if (it) { viewModel.getDevicesList() }
    }
  }

  fun openDeviceDetail(deviceData: DeviceData) {
    // Passes deviceData as the argument of the detail destination.
    findNavController().navigate(DevicesListFragmentDirections.navigateToDeviceDetail(deviceData))
  }
}
