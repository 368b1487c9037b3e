package app.account.settings

import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.CardItemBinding
import app.ui.binding2.LabelValueBinding
import app.ui.binding2.TextButtonBinding

/**
 * Rows of the account menu are the same row when they are of the same kind; a header is unchanged while its name
 * is, an item while its title is, and the footer always (it shows only the app version, which cannot change).
 */
object DashboardModelDiff : DiffUtil.ItemCallback<DashboardModel>() {

    override fun areItemsTheSame(oldItem: DashboardModel, newItem: DashboardModel): Boolean = when (oldItem) {
        is HeaderItem -> newItem is HeaderItem
        is SettingsItem -> newItem is SettingsItem
        is FooterItem -> newItem is FooterItem
    }

    override fun areContentsTheSame(oldItem: DashboardModel, newItem: DashboardModel): Boolean = when (oldItem) {
        is HeaderItem -> newItem is HeaderItem && oldItem.headerName == newItem.headerName
        is SettingsItem -> newItem is SettingsItem && oldItem.titleRes == newItem.titleRes
        is FooterItem -> newItem is FooterItem
    }
}

/** The header row's item (the user's name and id); setting it rebinds the row. */
var LabelValueBinding.item: HeaderItem?
    get() = mViewModel
    set(value) {
        mViewModel = value
        invalidateAll()
    }

/** A menu row's item; setting it rebinds the row. */
var CardItemBinding.item: SettingsItem?
    get() = mViewModel
    set(value) {
        mViewModel = value
        invalidateAll()
    }

/** The footer row's item (the app version); setting it rebinds the row. */
var TextButtonBinding.item: FooterItem?
    get() = mViewModel
    set(value) {
        mViewModel = value
        invalidateAll()
    }
