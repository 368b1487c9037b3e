package tasks

import com.pritatec.residence.ui.tax.ResidenceTaxViewModel
import java.util.concurrent.Callable

/**
 * The view models' deferred steps, chosen by kind: 14 builds the tax residence sheet's request from its rows (the
 * first step of its submit, run on the io scheduler). A kind that no caller shows throws.
 */
class ViewModelCallable(private val viewModel: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        14 -> (viewModel as ResidenceTaxViewModel).taxRequest()
        else -> throw IllegalArgumentException("ViewModelCallable kind $kind")
    }
}
