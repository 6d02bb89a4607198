package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The device list's header row (R.layout.device_header_item): the count of devices with the
 * subscription on.
 */
class HeaderItemBinding(val root: ConstraintLayout, val totalDevicesText: TextView)
