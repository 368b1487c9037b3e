package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.StrategyOverviewToolbarBinding
import com.pritatec.invest.strategy.R

/**
 * The strategy overview screen's binding under the name its fragment gives it: the layout
 * strategy_overview_fragment, which the module's mapper binds with [StrategyOverviewToolbarBinding]
 * (the toolbar and the content view with the overview's list).
 */
object StrategyOverviewFragmentBinding {
    fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): StrategyOverviewToolbarBinding =
        DataBindingUtil.inflate(inflater, R.layout.strategy_overview_fragment, root, attachToRoot)
}

