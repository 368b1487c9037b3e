/*
 * A provider lambda for the edit-step fragment. Type 0 reads the validation state from the parent
 * flow screen. Type 1 builds the step's view model from the fragment's factory data source, step
 * args and lazily held shared model. Other types build a fragment from the step args after
 * update(true). Each cast throws ClassCastException if the object is not of the expected type.
 */
package app.pay.holder

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.DradaNorInteractor
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import app.databinding.fields.NonNullObservableField

class StrategyEditStepProvider(
    private val holder: DradaNorEditStepFragment,
    private val type: Int
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (type) {
        // Throws unless this fragment sits inside an DradaNorFlowScreen parent.
        0 -> (holder.requireParentFragment() as DradaNorFlowScreen).getValidationState()
        // The interactor comes from the data source that the fragment's vmFactory holds, which
        // must be a DataSourceHolder.
        1 -> DradaNorEditStepViewModel(
            (holder.vmFactory as DataSourceHolder).dataSource.get() as DradaNorInteractor,
            holder.getStepArgs(),
            holder.lazyArgs.value as NonNullObservableField<DradaNorCreationModel>
        )
        else -> SlidingDradaNorCreationArgs.fragmentBy(holder.getStepArgs().slidingStrategyCreationArgs.update(true), 0)
    }
}
