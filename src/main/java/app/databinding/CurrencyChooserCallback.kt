/*
 * Opens a currency chooser dialog or steps the sliding strategy flow back, depending on the mode
 * fixed at construction. The binding classes create it, set its fragment and call it from click
 * listeners; invoke always returns null.
 */
package app.databinding

import android.os.Bundle
import app.chooser.ChooserFragment
import app.chooser.ChooserModel
import app.chooser.ChooserType
import invest.dradanor.ui.DradaNorViewModel
import invest.dradanor.ui.SlidingStrategyFragment
import app.ui.common.DialogUtils
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs

/**
 * Mode 0 (the toolbar's navigation icon) takes the sliding flow one page back. Any other mode opens the currency picker. fragment must be
 * set before invoke, or the lateinit access throws.
 */
class CurrencyChooserCallback(val mode: Int) : () -> Any? {
    lateinit var fragment: SlidingStrategyFragment

    override fun invoke(): Any? {
        when (mode) {
            0 -> fragment.onContentSelected()
            else -> showPickerDialog()
        }
        return null
    }

    private fun showPickerDialog() {
        val fragment = fragment
        val viewModel: DradaNorViewModel = fragment.viewModel
        // The picker marks the currency that the amount input holds now. The cast below throws if
        // targetArgs holds anything other than a Target.
        val selected = viewModel.inputController.input.currencyName.get()

        val target = fragment.targetArgs.value as SlidingDradaNorCreationArgs.Target
        // Builds one model per config. distinct() then drops models that are equal by their
        // equals.
        val models = target.params.configs.map {
            ChooserModel(it.currencyName == selected, it.currencyName, null)
        }.distinct()

        // With no configs there is nothing to choose, so no dialog is shown.
        if (models.isNotEmpty()) {
            val list = ArrayList(models)
            val type = ChooserType.CURRENCY
            val dialog = ChooserFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("KEY_CHOOSER_LIST", list)
            bundle.putParcelable("KEY_CHOOSER_TYPE", type)
            dialog.arguments = bundle
            DialogUtils.show(dialog, fragment.childFragmentManager)
        }
    }
}
