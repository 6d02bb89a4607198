/*
 * Fills one device row from a DeviceListItemUiModel.Device with a name line, a type icon, an
 * activity status and the active features. The row click passes the device data to the onClick
 * callback. That callback is read at click time, so it can be set before or after binding.
 */
package com.belneza.kompas.official.devicemanagement.itemview

import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.devicemanagement.data.DeviceData
import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel

import java.util.Calendar

import com.belneza.kompas.official.databinding.DeviceListItemBinding
import unnamed.timeAgo
import unnamed.toDate

class DeviceViewHolder(
    private val viewBinding: DeviceListItemBinding
) : DeviceListViewHolder(viewBinding.root) {

    /**
     * Null means row clicks do nothing; the callback receives the raw DeviceData, not the UI
     * model.
     */
    var onClick: ((DeviceData) -> Unit)? = null

    override fun onBind(data: DeviceListItemUiModel) {
        // Throws ClassCastException for any other variant, so the adapter must route only Device
        // items to this holder.
        val device = data as DeviceListItemUiModel.Device

        viewBinding.root.run {
            // The listener is set again on every bind, so a recycled row reports the device it
            // currently shows.
            setOnClickListener {
                onClick?.invoke(device.deviceData)
            }
        }

        with(viewBinding) {
            deviceName.apply {
                // The raw user agent is used only for mobile devices whose browser contains
                // "unknown"; otherwise os "Android" and browser "Chrome" give "Android (Chrome)".
                if (device.deviceData.browser.contains("unknown") && device.deviceData.type == "mobile") {
                    text = device.deviceData.userAgent
                } else {
                    text = "${device.deviceData.os} (${device.deviceData.browser})"
                }
            }

            deviceTypeLogo.apply {
                // Only "desktop" and "mobile" load an icon here; any other type loads nothing.
                when (device.deviceData.type) {
                    "desktop" -> {
                        Glide
                            .with(root.context)
                            .load(R.drawable.ic_desktop)
                            .into(deviceTypeLogo)
                    }
                    "mobile" -> {
                        Glide
                            .with(root.context)
                            .load(R.drawable.ic_mobile)
                            .into(deviceTypeLogo)
                    }

                }
            }

            deviceStatus.apply {
                // current 1 marks this device and shows a check icon; 0 shows how long ago it was
                // last active; other values are not handled here.
                when (device.deviceData.current) {
                    0 -> {
                        val today = Calendar.getInstance()
                        // Elapsed milliseconds from updatedAt to now; if toDate() returns null,
                        // the !! throws, so updatedAt must parse.
                        val lastActive = today.timeInMillis - device.deviceData.updatedAt.toDate()!!.time
                        val timeActive = lastActive.timeAgo(root.resources)
                        text = "Aktif $timeActive"
                        // Clears any check icon the recycled row kept from showing a current
                        // device.
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }

                    1 -> {
                        text = "Perangkat saat ini"
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_blue, 0, 0, 0)
                    }
                }
            }

            // Only features with status 1 are listed, joined by single spaces. If none are active,
            // "-" is shown. An empty feature list also shows "-".
            if (device.deviceData.feature.isNotEmpty()) {
                val features = mutableListOf<String>()
                device.deviceData.feature.forEach { feat ->
                    if (feat.status == 1) {
                        features.add(feat.feature)
                    }
                }
                if (features.isNotEmpty()) {
                    // For features A, B and C with statuses 1, 0 and 1, this gives "A C".
                    val items = features.joinToString(" ")
                    deviceFeatureList.apply {
                        text = items
                    }
                } else {
                    deviceFeatureList.apply {
                        text = "-"
                    }
                }

            } else {
                deviceFeatureList.apply {
                    text = "-"
                }
            }

        }

    }
}
