/*
 * Feeds device-management rows into a RecyclerView. Each DeviceListItemUiModel reports its own
 * viewType, which picks a header, device or error holder when rows are created, and binding hands
 * the item to that holder's onBind. New lists arrive through ListAdapter.submitList and are diffed
 * with DiffCallback. Device rows send taps back to the owning DevicesListFragment, which opens the
 * detail screen.
 */
package com.belneza.kompas.official.devicemanagement

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.belneza.kompas.official.R
import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel
import com.belneza.kompas.official.devicemanagement.itemview.DeviceListViewHolder
import com.belneza.kompas.official.devicemanagement.itemview.DeviceViewHolder
import com.belneza.kompas.official.devicemanagement.itemview.ErrorViewHolder
import com.belneza.kompas.official.devicemanagement.itemview.HeaderViewHolder
import com.belneza.kompas.official.databinding.DeviceHeaderItemBinding
import com.belneza.kompas.official.databinding.DeviceListItemBinding
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import unnamed.ViewFinder
import unnamed.DateFormatUtils

class DevicesListAdapter(private val devicesListFragment: DevicesListFragment) :
  ListAdapter<DeviceListItemUiModel, DeviceListViewHolder>(DiffCallback()) {
  /**
   * Matches the list last applied by submitList, so the positions passed to getItemViewType and
   * onBindViewHolder index currentList.
   */
  override fun getItemCount(): Int = currentList.size

  override fun getItemViewType(position: Int): Int {
    // The int returned here comes back as viewType in onCreateViewHolder.
    return currentList[position].viewType
  }

  override fun onBindViewHolder(holder: DeviceListViewHolder, position: Int) {
    val item = currentList[position]
    holder.onBind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListViewHolder {
    // A viewType that matches neither HEADER nor DEVICE falls to the else branch and gets an
    // error_item row instead of failing.
    return when (viewType) {
      DeviceListItemUiModel.ViewType.HEADER.intValue -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.device_header_item, parent, false)
        // The binding is built by hand, so a layout without headerTotalSubscribed fails at once
        // with its resource name instead of producing a half-built holder.
        val headerTotalSubscribed = ViewFinder.findChildViewById(R.id.headerTotalSubscribed, view) as TextView?
          ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.headerTotalSubscribed)
          )
        HeaderViewHolder(DeviceHeaderItemBinding(view as ConstraintLayout, headerTotalSubscribed))
      }
      DeviceListItemUiModel.ViewType.DEVICE.intValue -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.device_list_item, parent, false)
        // Tracks the id of the first required child view that is missing
        var missingId = R.id.deviceChevron
        // The required children are checked one by one, and missingId moves ahead before each
        // lookup. For example, if deviceChevron and deviceFeature exist but deviceFeatureList does
        // not, the nesting exits with missingId = deviceFeatureList, and the exception below names
        // that id.
        if ((ViewFinder.findChildViewById(R.id.deviceChevron, view) as ImageView?) != null) {
          missingId = R.id.deviceFeature
          if ((ViewFinder.findChildViewById(R.id.deviceFeature, view) as TextView?) != null) {
            missingId = R.id.deviceFeatureList
            val deviceFeatureList = ViewFinder.findChildViewById(R.id.deviceFeatureList, view) as TextView?
            if (deviceFeatureList != null) {
              missingId = R.id.deviceName
              val deviceName = ViewFinder.findChildViewById(R.id.deviceName, view) as TextView?
              if (deviceName != null) {
                missingId = R.id.deviceStatus
                val deviceStatus = ViewFinder.findChildViewById(R.id.deviceStatus, view) as TextView?
                if (deviceStatus != null) {
                  missingId = R.id.deviceTypeLogo
                  val deviceTypeLogo = ViewFinder.findChildViewById(R.id.deviceTypeLogo, view) as ImageView?
                  if (deviceTypeLogo != null) {
                    missingId = R.id.guideline16
                    if ((ViewFinder.findChildViewById(R.id.guideline16, view) as Guideline?) != null) {
                      // Only reached when all seven required children were found.
                      val holder = DeviceViewHolder(DeviceListItemBinding.bind(view))
                      // A tap passes the row's DeviceData to the fragment, which navigates to the
                      // detail screen.
                      holder.onClick = { deviceData -> devicesListFragment.openDeviceDetail(deviceData) }
                      return holder
                    }
                  }
                }
              }
            }
          }
        }
        // Reached whenever any lookup above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      else ->
        ErrorViewHolder(DateFormatUtils.inflate(parent.context, R.layout.error_item, parent))
    }
  }

  /**
   * Both checks use full equality, so an item whose fields change is not treated as the same item.
   * DiffUtil reports it as a removal plus an insertion rather than an in-place change.
   * areContentsTheSame only runs for pairs that are already equal.
   */
  class DiffCallback : ItemCallback<DeviceListItemUiModel>() {
    override fun areItemsTheSame(
      oldItem: DeviceListItemUiModel,
      newItem: DeviceListItemUiModel,
    ): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(
      oldItem: DeviceListItemUiModel,
      newItem: DeviceListItemUiModel,
    ): Boolean {
      return oldItem == newItem
    }
  }
}
