package Fa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding3.CountryItemBinding

/**
 * The names the pending-payment details adapter gives app.ui.binding3.CountryItemBinding: its
 * generated inflate over pending_payment_details_country_item (slots as the module's mapper reads
 * them: flag 1, name 2, amount 3, separator 4) and its item variable, which is the binding's state.
 */
fun CountryItemBinding.Companion.inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountryItemBinding {
    val root = inflater.inflate(R.layout.pending_payment_details_country_item, parent, false)
    if (attachToParent) parent?.addView(root)
    val views = (1..4).map { root.findViewWithTag<View>("binding_$it").also { view -> view.tag = null } }
    root.tag = null
    return CountryItemBinding(DataBindingUtil.getDefaultComponent()!!, root, views[2] as TextView,
        views[0] as ImageView, views[1] as TextView, views[3]).apply { invalidateAll() }
}

var CountryItemBinding.item: CountryItem?
    get() = state
    set(value) {
        state = value
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
    }
