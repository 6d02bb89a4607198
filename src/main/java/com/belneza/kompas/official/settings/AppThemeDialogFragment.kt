/*
 * A bottom sheet that lets the user pick one of three theme modes, stored in
 * AppPreferences.darkModeStatus. onCreateView checks that the close button, the three radio
 * buttons and the group all exist, then binds the layout. onViewCreated checks the button for the
 * stored mode. A later selection saves the new mode, recreates the activity and closes the sheet
 * through the close button's click handler.
 */
package com.belneza.kompas.official.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.belneza.kompas.official.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belneza.kompas.official.databinding.FragmentDialogAppThemeBinding
import unnamed.ViewFinder.findChildViewById
import unnamed.AppPreferences
import unnamed.ErrorReporter.fail as reportError

class AppThemeDialogFragment : BottomSheetDialogFragment() {

	/**
	 * Set only when onCreateView finds every required view.
	 */
	lateinit var dialogAppThemeViewBind: FragmentDialogAppThemeBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_dialog_app_theme, container, false)
		// Each required view is looked up in turn; the id being checked is reported if it is missing
		var missingId = R.id.theme_dialog_close
		val closeButton = findChildViewById(R.id.theme_dialog_close, view) as TextView?
		if (closeButton != null) {
			missingId = R.id.theme_radio_0
			val radioButton = findChildViewById(R.id.theme_radio_0, view) as RadioButton?
			if (radioButton != null) {
				missingId = R.id.theme_radio_1
				if (findChildViewById(R.id.theme_radio_1, view) as RadioButton? != null) {
					missingId = R.id.theme_radio_2
					if (findChildViewById(R.id.theme_radio_2, view) as RadioButton? != null) {
						missingId = R.id.theme_radio_group
						val radioGroup = findChildViewById(R.id.theme_radio_group, view) as RadioGroup?
						if (radioGroup != null) {
							val root = view as LinearLayout
							dialogAppThemeViewBind = FragmentDialogAppThemeBinding.bind(root)
							return root
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. missingId names that view, and returning null
		// leaves the sheet without content.
		reportError("Missing required view with ID: " + view.resources.getResourceName(missingId))
		return null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = dialogAppThemeViewBind

		val radioGroup = binding.themeRadioGroup

		// The third choice is hidden on releases before Android P (API 28).
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			binding.themeRadio2.isVisible = false
		}

		// A stored value other than 0, 1 or 2 leaves no button checked. The button is checked
		// before the listener is set, so this does not save or recreate anything.
		when (AppPreferences.darkModeStatus) {
			0 -> radioGroup.check(R.id.theme_radio_0)
			1 -> radioGroup.check(R.id.theme_radio_1)
			2 -> radioGroup.check(R.id.theme_radio_2)
		}

		radioGroup.setOnCheckedChangeListener { _, selectedId ->
			val themeId = when (selectedId) {
				R.id.theme_radio_0 -> 0
				R.id.theme_radio_1 -> 1
				R.id.theme_radio_2 -> 2
				else -> -1
			}
			AppPreferences.darkModeStatus = themeId
			// recreate rebuilds the activity so the new mode takes effect. The click that follows
			// runs the dismiss handler set below, because that handler is registered by the time a
			// selection happens.
			requireActivity().recreate()

			binding.themeDialogClose.performClick()
		}

		binding.themeDialogClose.setOnClickListener { dismiss() }
	}
}
