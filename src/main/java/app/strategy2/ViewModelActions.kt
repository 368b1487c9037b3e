package app.strategy2

import app.estate.invest.FunctionAdapter
import logging.Logger
import app.mapping.ResultMapper
import app.rx.operators.EmptySource
import hf.f_2 as SingleOperator
import app.rx.sources.CallableSource
import app.strategy.DradaNorRepositoryImpl
import app.ui.state.ScreenStatus
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.network.model.automated.toDiversificationDradaNorBody
import io.realm.internal.ErrorStateMapper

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
            viewModel.viewState.loadingState.progress.set(true)
            Unit
        }

        1 -> {
            val model = p1 as DradaNorCreationModel?
            viewModel.viewState.loadingState.progress.set(false)
            viewModel.viewState.loadingState.status.set(ScreenStatus.CONTENT)
            viewModel.pendingSubscription.set(model)
            // If the model is null, this throws, but only after progress, status and
            // pendingSubscription have already been updated. onPageReset compares
            // pendingSubscription with this model.
            viewModel.creationState.model = model!!
            viewModel.eventRelay.setValue(Unit)
            Unit
        }

        2 -> {
            viewModel.viewState.submitState.progress.set(true)
            Unit
        }

        // After a strategy is created, currency and status are refreshed before createTrigger
        // fires.
        3 -> {
            val dataChangesPublisher = viewModel.dataChangesPublisher
            dataChangesPublisher.currencyLazy.accept(Unit)
            dataChangesPublisher.statusLazy.accept(Unit)
            viewModel.createTrigger.accept(Unit)
            Unit
        }

        4 -> {
            val error = p1 as Throwable
            viewModel.viewState.loadingState.progress.set(false)
            // The same throwable is passed as both arguments.
            ErrorStateMapper.applyError(error, error, viewModel.viewState.loadingState.status)
            Logger.instance.error(error, "Strategy request failed DradaNorEditViewModel")
            Unit
        }

        5 -> {
            val model = p1 as ZipModel
            val portfolio = model.portfolio
            val custom = portfolio as? StrategyPortfolioDO.Custom
            if (custom != null) {
                // Only a Custom portfolio needs this extra lookup. Any other portfolio yields
                // EmptySource, which emits nothing.
                CallableSource(CustomPortfolioCall(viewModel, custom, model, 0), 2)
            } else {
                EmptySource.INSTANCE
            }
        }

        else -> {
            val model = p1 as DradaNorCreationModel
            val repository = viewModel.dradaNorRepository
            val diversification = model.toDiversificationDradaNorBody()
            // The cast requires the repository to be DradaNorRepositoryImpl; any other
            // implementation throws ClassCastException.
            val submission = (repository as DradaNorRepositoryImpl).submitDiversificationStrategy(diversification)
            SingleOperator(submission, FunctionAdapter(ResultMapper(model, 17), 14), 1)
        }
    }
}
