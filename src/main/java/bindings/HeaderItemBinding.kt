package bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent

/**
 * Binding of `pending_payments_footer_item`: the buttons under the list that show the pending payments info, the
 * interest info and open the FAQ (`PendingPaymentsActions` 2, 3, 4). The adapter sets their click listeners.
 */
abstract class HeaderItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val seeUpdatesButton: TextView,
    @JvmField val seeStatisticsButton: TextView,
    @JvmField val faqButton: TextView
) : ItemBinding(bindingComponent, root)
