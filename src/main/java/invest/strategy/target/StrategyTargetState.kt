/*
 * Holds the observable fields the change-target screen binds to, along with the three trigger
 * processors it shares with the view model. It serves as the error dialog's provider: error is the
 * dialog model, and tryAgainClicks is the stream that the view model's portfolio load retries on.
 */
package invest.strategy.target

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.amount.AmountFieldState
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.data.common.model.ErrorDO
import com.pritatec.data.user.model.notifications.NotificationDO
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Only the three triggers and the input state must be passed in, and the other fields start empty,
 * false or at DialogModel.MINIMAL.
 */
data class StrategyTargetState(
    val successTrigger: PublishProcessor<Unit>,
    val failedTrigger: PublishProcessor<ErrorDO>,
    val modelLoadedTrigger: PublishProcessor<Unit>,
    val input: AmountFieldState,
    val amountMessage: ObservableField<String> = ObservableField(),
    val changeTargetEnabled: ObservableBoolean = ObservableBoolean(),
    val loading: ObservableBoolean = ObservableBoolean(),
    val initialLoading: ObservableBoolean = ObservableBoolean(),
    val totalInvested: ObservableField<String> = ObservableField(),
    val unavailable: ObservableField<String> = ObservableField(),
    val available: ObservableField<String> = ObservableField(),
    val cashOut: ObservableField<String> = ObservableField(),
    @get:JvmName("getProgressModel") val model: ObservableField<StrategyProgressModel> = ObservableField(),
    val amlModel: ObservableField<NotificationDO> = ObservableField(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Unit> = PublishSubject.create(),
) : FlowProvider, ModelProvider {
    /**
     * The model property's getter is renamed to getProgressModel on the JVM, so this override can
     * own getModel without a signature clash.
     */
    override fun getModel(): NonNullObservableField<DialogModel> = error

    override fun getState(): PublishSubject<Unit> = tryAgainClicks
}
