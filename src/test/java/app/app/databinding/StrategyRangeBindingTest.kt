/*
 * Inflates the advanced filter's range row layout through DataBinding, with NoAdapters as the
 * binding component, under a MaterialComponents light theme. It binds a BORROWER_APR RangeFilter
 * with an empty lower bound and an upper bound written with a decimal comma. It then checks that
 * some TextView in the inflated tree shows that filter type's title string.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.fields.NonNullObservableField
import app.filter.binding.EvlaRexRange
import app.filter.binding.RangeFilter
import app.ui.binding.NoAdapters
import com.finance.investing.pritatec.start.all
import com.pritatec.data.invest.model.LCAdvancedFilterType
import com.pritatec.data.invest.model.titleRes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The advanced filter's range row takes the bounds as the range sheet leaves them: a cleared bound, or a comma as the decimal mark. */
@RunWith(RobolectricTestRunner::class)
class StrategyRangeBindingTest {
    @Test
    fun aClearedBoundShowsTheRowWithItsTitle() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = DataBindingUtil.inflate<StrategyOverviewRowBinding>(
            LayoutInflater.from(context), app.R.layout.lc_advanced_filter_range_item, FrameLayout(context), false, NoAdapters)
        binding.setItem(RangeFilter(EvlaRexRange(LCAdvancedFilterType.BORROWER_APR, NonNullObservableField(""), NonNullObservableField("12,5")), false))
        // executePendingBindings applies the item at once instead of on the next frame, so the
        // texts are set before the search below.
        binding.executePendingBindings()
        val title = context.getString(LCAdvancedFilterType.BORROWER_APR.titleRes())
        // Passes if any TextView that binding.root.all() yields has exactly the title text.
        assertTrue(binding.root.all().filterIsInstance<TextView>().any { it.text.toString() == title })
    }
}
