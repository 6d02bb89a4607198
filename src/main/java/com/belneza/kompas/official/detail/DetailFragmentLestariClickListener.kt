/*
 * Handles a pick in the lestari dialog. It navigates to the "lestari" route with the picked item's
 * id prefixed by "lestari-", then closes the dialog.
 */
package com.belneza.kompas.official.detail

import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.lestari.LestariListAdapterDialog
import androidx.appcompat.app.AlertDialog

internal class DetailFragmentLestariClickListener(
    private val lestariList: List<DetailItemUiModel.Lestari?>?,
    private val fragment: DetailFragment,
    private val dialogBuilder: AlertDialog
) : LestariListAdapterDialog.OnClickListener {
    override fun onClick(position: Int, lestariId: String) {
        // The id is looked up in lestariList at the clicked position, so that list must match the
        // adapter's order.
        fragment.navigateTo("lestari", hashMapOf("lestari_id" to "lestari-${lestariList?.get(position)?.lestariId}"))
        dialogBuilder.dismiss()
    }
}
