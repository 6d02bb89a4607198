package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.belneza.kompas.official.R

/**
 * Binding for index_header_item as a list's header row: its title, subtitle (the day shown), the
 * date button and the divider.
 */
class IndexHeaderItemBinding(
    val root: RelativeLayout,
    val titleView: TextView,
    val subtitleView: TextView,
    val buttonView: Button,
    val dividerView: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): IndexHeaderItemBinding {
            val root = inflater.inflate(R.layout.index_header_item, parent, false) as RelativeLayout
            return IndexHeaderItemBinding(
                root,
                root.requireViewById(R.id.index_header_title),
                root.requireViewById(R.id.index_header_subtitle),
                root.requireViewById(R.id.index_header_date_button),
                root.requireViewById(R.id.splitter)
            )
        }
    }
}
