package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of a device row (R.layout.device_list_item) that DeviceViewHolder binds, as the device
 * list's adapter looks them up.
 */
class DeviceItemBinding(
    val deviceIcon: ImageView,
    val featureText: TextView,
    val deviceNameText: TextView,
    val statusText: TextView,
    val root: ConstraintLayout
)
