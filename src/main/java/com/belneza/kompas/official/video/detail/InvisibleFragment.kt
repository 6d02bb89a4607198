/*
 * An empty Fragment subclass with no view, state or behaviour of its own.
 */
package com.belneza.kompas.official.video.detail

import androidx.fragment.app.Fragment

class InvisibleFragment : Fragment() {

}
