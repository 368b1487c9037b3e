package taxnumber

import androidx.databinding.ObservableField
import app.taxnumber.CantObtain
import app.taxnumber.Standard
import app.ui.base.BaseViewModel
import com.pritatec.residence.ui.tax.number.TaxNumber
import com.pritatec.residence.ui.tax.number.TaxNumberArgs
import theme.StringResources

/**
 * The tax-number sheet's view model (its binding's form state): the answer being edited, which
 * starts as the one the sheet was opened with (a standard number when there is none).
 */
class TaxNumberFormState(val args: TaxNumberArgs, val stringResources: StringResources) : BaseViewModel() {
    val state = State(args.taxNumber ?: Standard(""))

    /**
     * [standardText] and [cantObtainText] are the texts typed for a standard number and for a number
     * that can't be obtained; [navigateBack] closes the sheet (true also clears the parent's stack).
     */
    class State(start: TaxNumber) {
        val taxNumber: ObservableField<TaxNumber> = ObservableField(start)
        val standardText: ObservableField<String> = ObservableField(if (start is Standard) start.text else "")
        val cantObtainText: ObservableField<String> = ObservableField(if (start is CantObtain) start.text else "")
        val navigateBack: ObservableField<Boolean> = ObservableField()
    }
}
