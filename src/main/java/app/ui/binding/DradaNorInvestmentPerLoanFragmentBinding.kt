package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBindings
import app.R

/**
 * StrategyProgressView's name for the strategy_progress_view binding ([ProgressIndicatorBinding]), with its bars and
 * markers under the view's names. Our reading of the slots: the floating flag tints progressThree and indicatorTwo,
 * so they are the target bar and the moving indicator; the three other bars, in layout order, are the unavailable,
 * available and cash-out amounts; indicatorOne keeps its name.
 */
class DradaNorInvestmentPerLoanFragmentBinding(val binding: ProgressIndicatorBinding) {
    val root: View get() = binding.root
    val unavailable: ProgressBar get() = binding.progressOne
    val available: ProgressBar get() = binding.progressTwo
    val target: ProgressBar get() = binding.progressThree
    val cashout: ProgressBar get() = binding.progressFour
    val indicator: View get() = binding.indicatorTwo
    val indicatorOne: View get() = binding.indicatorOne

    /** The floating look (the binding's isActive): setting it re-tints the target bar and the indicator. */
    var isFloating: Boolean
        get() = binding.mIsActive
        set(value) {
            binding.mIsActive = value
            binding.invalidateAll()
        }

    companion object {
        /** Inflates strategy_progress_view with the slots com.pritatec.core's mapper gives it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DradaNorInvestmentPerLoanFragmentBinding {
            val component = DataBindingUtil.getDefaultComponent()
            val root = inflater.inflate(R.layout.strategy_progress_view, parent, false)
            if (attachToParent) parent?.addView(root)
            val views = ViewDataBindings.mapBindings(component, root, 8, null, ProgressIndicatorBindingImpl.sViewsWithIds)
            val binding = ProgressIndicatorBindingImpl(
                component, root, views[3] as ProgressBar, views[4] as ProgressBar, views[0] as FrameLayout,
                views[6] as FrameLayout, views[7] as View, views[2] as View, views[1] as ProgressBar, views[5] as ProgressBar,
            )
            // The root's binding tag, as the mapper sets it: a rebind that waits for the window looks the binding up there.
            root.setTag(androidx.databinding.library.R.id.dataBinding, binding)
            binding.invalidateAll()
            return DradaNorInvestmentPerLoanFragmentBinding(binding)
        }
    }
}
