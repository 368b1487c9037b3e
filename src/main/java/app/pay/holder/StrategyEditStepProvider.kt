package app.pay.holder

import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.DradaNorInteractor
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import app.bootstrap.ServiceFactory
import app.databinding.fields.NonNullObservableField

class StrategyEditStepProvider(
    private val holder: DradaNorEditStepFragment,
    private val type: Int
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (type) {
        // Throws unless this fragment sits inside an DradaNorFlowScreen parent.
        0 -> (holder.requireParentFragment() as DradaNorFlowScreen).getValidationState()
        1 -> DradaNorEditStepViewModel(
            ((holder.getComponent() as FragmentInvokeHelper.BaseNavCall).dataSource.interactorProvider as ServiceFactory).get() as DradaNorInteractor,
            holder.stepArgs,
            holder.lazyArgs.value as NonNullObservableField<DradaNorCreationModel>
        )
        else -> SlidingDradaNorCreationArgs.fragmentBy(holder.stepArgs.slidingStrategyCreationArgs.update(true), 0)
    }
}
