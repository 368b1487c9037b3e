package app.strategy2

import logging.Logger
import app.dialog.model.DialogModel
import app.ui.DispatchLambda as ResultMapper
import io.reactivex.rxjava3.internal.operators.single.SingleNever
import hf.f_2 as SingleOperator
import support.util.g_2 as CallableSource
import app.strategy.DradaNorRepository as DradaNorRepositoryImpl
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toDiversificationDradaNorBody
import com.pritatec.data.common.model.toErrorStateModel
import io.reactivex.rxjava3.functions.Function

/**
 * Callbacks of [DradaNorEditViewModel], chosen by [index]:
 * loading and submission progress, loaded model, created strategy, load errors,
 * custom portfolio lookup and diversification strategy submission.
 */
class ViewModelActions(
    val viewModel: DradaNorEditViewModel,
    val index: Int,
) : Function1<Any?, Any> {
    /**
     * Indexes 5 and else return reactive sources for chaining. Every other index returns Unit.
     */
    override fun invoke(p1: Any?): Any = when (index) {
        0 -> {
            viewModel.viewState.content.loading.set(true)
            Unit
        }

        1 -> {
            val model = p1 as DradaNorCreationModel?
            viewModel.viewState.content.loading.set(false)
            viewModel.viewState.content.error.set(DialogModel.MINIMAL)
            viewModel.pendingSubscription.set(model)
            // If the model is null, this throws, but only after progress, error and
            // pendingSubscription have already been updated. onPageReset compares
            // pendingSubscription with this model.
            viewModel.creationState.set(model!!)
            viewModel.relay.setValue(Unit)
            Unit
        }

        2 -> {
            viewModel.viewState.confirm.loading.set(true)
            Unit
        }

        // After a strategy is created, currency and status are refreshed before createTrigger
        // fires.
        3 -> {
            val dataChangesPublisher = viewModel.dataChangesPublisher
            dataChangesPublisher.currencyLazy.onNext(Unit)
            dataChangesPublisher.statusLazy.onNext(Unit)
            viewModel.creationTrigger.onNext(Unit)
            Unit
        }

        4 -> {
            val error = p1 as Throwable
            viewModel.viewState.content.loading.set(false)
            viewModel.viewState.content.error.set(error.toErrorStateModel())
            Logger.instance.error(error, "Strategy request failed DradaNorEditViewModel")
            Unit
        }

        5 -> {
            val model = p1 as ZipModel
            val portfolio = model.strategy
            val custom = portfolio as? StrategyPortfolioDO.Custom
            if (custom != null) {
                // Only a Custom portfolio needs this extra lookup. Any other portfolio yields
                // SingleNever, which emits nothing.
                CallableSource(TaskCallable(viewModel, custom, model, 0), 2)
            } else {
                SingleNever.INSTANCE
            }
        }

        else -> {
            val model = p1 as DradaNorCreationModel
            val repository = viewModel.dradaNorRepository
            val diversification = model.toDiversificationDradaNorBody()
            // The cast requires the repository to be DradaNorRepository; any other
            // implementation throws ClassCastException.
            val submission = (repository as DradaNorRepositoryImpl).submitDiversificationStrategy(diversification)
            SingleOperator(submission, Function<Any, Any> { ResultMapper(model, 17)(it)!! }, 1)
        }
    }
}
