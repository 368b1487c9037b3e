package app.databinding

import android.widget.Button
import android.widget.TextView
import app.evlarex.EvlaRexFragment
import app.evlarex.FilterViewModel

/*
 * StrategyFormBinding (the country filter list) extends the list form's generated base,
 * ListFormBinding, and names its views and variables by their layout ids.
 */
typealias StrategyFormBindingBase = ListFormBinding

val ListFormBinding.messageText: TextView get() = headerText
val ListFormBinding.selectAllButton: Button get() = submitButton
val ListFormBinding.deselectAllButton: Button get() = cancelButton

var ListFormBinding.viewModel: FilterViewModel?
    get() = listModel
    set(value) { listModel = value }

var ListFormBinding.clickAction: EvlaRexFragment?
    get() = searchModel
    set(value) { searchModel = value }
