package com.belneza.kompas.official.foryou

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message dialog with a title and two buttons; each button runs its action and closes it.
 */
class cDialog(
    private val message: String = "",
    private val primaryButtonText: String = "",
    private val primaryButtonAction: () -> Unit = {},
    private val secondaryButtonText: String = "",
    private val secondaryButtonAction: () -> Unit = {},
    private val title: String = ""
) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built anew after the activity is recreated, it has lost its texts and actions: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(primaryButtonText) { _, _ -> primaryButtonAction() }
            .setNegativeButton(secondaryButtonText) { _, _ -> secondaryButtonAction() }
            .create()
}
