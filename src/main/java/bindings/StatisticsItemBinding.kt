package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of `pending_payments_header_item`: the amounts of the pending payments header (the current and the
 * finished investment, the pending share with its visibility, the interest title and amount).
 */
abstract class StatisticsItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val investmentCurrent: TextView,
    @JvmField val investmentFinished: TextView,
    @JvmField val percentage: TextView,
    @JvmField val interestTitle: TextView,
    @JvmField val interest: TextView
) : ItemBinding(bindingComponent, root)
