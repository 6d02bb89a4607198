/*
 * Sets up a map screen. onCreateView inflates fragment_map without attaching it to the container,
 * reports and returns null when inflation gives nothing, casts the root to RelativeLayout and
 * stores a new MapBinding in viewBinding before returning that root.
 */
package com.belneza.kompas.official.events.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.belneza.kompas.official.R
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.MapBinding

class MapFragment: Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before that call throws.
     */
    private lateinit var viewBinding: MapBinding

    fun navigateTo(destination: String, param: Bundle) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val cp = inflater.inflate(R.layout.fragment_map, container, false) ?: run {
            ErrorReporter.report("rootView")
            return null
        }
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        val layout = cp as RelativeLayout
        viewBinding = MapBinding()

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = this.viewBinding
    }


}
