package app.braze.bridge

import androidx.recyclerview.widget.DiffUtil
import ui.info.InfoModel

/** The info list's diff: rows are the same when their title and message are. */
internal object InfoDiffCallback : DiffUtil.ItemCallback<InfoModel>() {

    override fun areItemsTheSame(oldItem: InfoModel, newItem: InfoModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: InfoModel, newItem: InfoModel): Boolean = oldItem == newItem
}
