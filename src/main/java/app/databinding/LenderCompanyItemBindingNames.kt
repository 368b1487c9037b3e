/*
 * Gives the views of the lender row's base binding, StrategyFormBinding2, the names that
 * LenderCompanyItemBinding uses. The extension properties only forward to existing fields. The
 * item setter stores the lender in mU and invalidates everything, so a new item rebinds the whole
 * row.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.invest.lendercompanies.LenderItem

/*
 * LenderCompanyItemBinding extends the lender row's generated base, StrategyFormBinding2, and names
 * its views by their layout ids; the included status view is the LoanStatusBinding.
 */
typealias BaseLenderCompanyItemBinding = StrategyFormBinding2
typealias LcStatusViewBinding = LoanStatusBinding

val StrategyFormBinding2.rootLayout: ConstraintLayout get() = container
val StrategyFormBinding2.title: TextView get() = label
val StrategyFormBinding2.fieldContainer: LinearLayout get() = layoutValues
val StrategyFormBinding2.notesCount: TextView get() = linesCount
val StrategyFormBinding2.icon: ImageView get() = mainIcon
val StrategyFormBinding2.value: TextView get() = subtitle
val StrategyFormBinding2.flNotesCount: FrameLayout get() = tooltipContainer
val StrategyFormBinding2.lcStatusView: LoanStatusBinding get() = statusView
val StrategyFormBinding2.divider: View get() = viewDivider

/**
 * invalidateAll runs after every assignment, even when the same item is set again, so the row
 * always rebinds.
 */
var StrategyFormBinding2.item: LenderItem?
    get() = mU
    set(value) { mU = value; invalidateAll() }
