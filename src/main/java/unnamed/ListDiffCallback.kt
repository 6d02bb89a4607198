/*
 * Gives DiffUtil two nullable row lists that must be assigned before diffing, and a null list
 * counts as size 0. Items match by equality, but contents never match, so every matched row is
 * reported as changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

internal class ListDiffCallback : DiffUtil.Callback() {
    var oldList: List<RowItem>? = null
    var newList: List<RowItem>? = null

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }
}
