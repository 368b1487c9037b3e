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
 * Mode 0 cancels the sliding fragment. Any other mode opens the currency picker. fragment must be
 * set before invoke, or the lateinit access throws.
 */
class CurrencyChooserCallback(val mode: Int) : () -> Any? {
    lateinit var fragment: SlidingStrategyFragment

    override fun invoke(): Any? {
        when (mode) {
            0 -> fragment.onCancel()
            else -> showPickerDialog()
        }
        return null
    }

    private fun showPickerDialog() {
        val fragment = fragment
        val viewModel = fragment.viewModel.value as DradaNorViewModel
        val selected = viewModel.creationModel.amountField.currency.r() as String?

        val target = fragment.targetArgs.value as SlidingDradaNorCreationArgs.Target
        // One entry per currency name, with the current currency marked. distinct drops equal
        // entries repeated across configs.
        val models = target.params.configs.map {
            ChooserModel(it.currencyName, null, it.currencyName == selected)
        }.distinct()

        // With no configs, no dialog is shown.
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
