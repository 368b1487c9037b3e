/*
 * Shows the security settings list with two row kinds. Each item type maps to its own layout, and
 * the layout id doubles as the view type. getItemViewType picks the layout, onCreateViewHolder
 * inflates the matching binding and attaches click handlers once per holder, and onBindViewHolder
 * only swaps the bound item.
 */
package account.security

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import account.security.TwoFactorCallback
import com.pritatec.account.R
import app.ui.binding2.FrameCountBinding
import app.ui.binding2.SwitchProgressBinding
import app.diffing.LambdaDiffCallback

class SecurityAdapter(val onItemClicked: (Any) -> Any, val onSMS2FAClicked: (Any) -> Any)
    : ListAdapter<SecurityItem, BindingViewHolder>(LambdaDiffCallback<SecurityItem>()) {

    /**
     * The when has no else, so a new SecurityItem subtype needs a layout here and a branch in both
     * other methods.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is GeneralItemState -> R.layout.frame_count
            is SwitchBoxState -> R.layout.switch_progress
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (val state = getItem(position)) {
            is GeneralItemState -> {
                (holder as SecurityItemViewHolder).binding.item = state
            }
            is SwitchBoxState -> {
                (holder as SecuritySwitchViewHolder).binding.item = state
            }
        }
        // Applies the binding at once so a recycled row never shows the previous item for a frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        when (viewType) {
            R.layout.frame_count -> {
                val inflater = LayoutInflater.from(parent.context)
                val view: FrameCountBinding = FrameCountBinding.inflate(inflater, parent, false)
                // The item is read through mViewModel at click time, not at bind time; while
                // mViewModel is null the tap does nothing.
                view.container.setOnClickListener { view.mViewModel?.let { onItemClicked(it.item) } }
                return SecurityItemViewHolder(view)
            }
            R.layout.switch_progress -> {
                val inflater = LayoutInflater.from(parent.context)
                val view: SwitchProgressBinding = SwitchProgressBinding.inflate(inflater, parent, false)
                view.switchView.setOnClickListener(TwoFactorCallback(2, view, this))
                return SecuritySwitchViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unexpected view type: $viewType")
        }
    }
}
