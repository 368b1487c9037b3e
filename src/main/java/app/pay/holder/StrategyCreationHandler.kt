/*
 * A function object whose action depends on type. Type 0 ignores its argument and returns the view
 * model's local model. Any other type passes isStepComplete for the given model to doneEnabled.r.
 */
package app.pay.holder

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.isStepComplete
import androidx.databinding.r

class StrategyCreationHandler(
    private val holder: DradaNorEditStepViewModel,
    private val type: Int
) : (DradaNorCreationModel) -> Any? {

    override fun invoke(model: DradaNorCreationModel): Any? = when (type) {
        // The model argument is not used in this branch.
        0 -> holder.localModel.get()
        else -> {
            holder.state.doneEnabled.r(model.isStepComplete(holder.editStepArgs.slidingStrategyCreationArgs))
            Unit
        }
    }
}
