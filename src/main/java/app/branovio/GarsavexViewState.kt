/*
 * Holds the observable pieces the Garsavex screen binds to: a loading flag, an error dialog model,
 * a retry-click stream, and the args trigger its creator supplies. Values sent on
 * garsavexArgsTrigger come out of events, cast to GarsavexArgs and wrapped as GarsavexLaunchEvent.
 * The provider interfaces expose tryAgainClicks as the state stream.
 */
package app.branovio

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.dialog.model.BindingProvider
import app.dialog.model.DialogModel
import app.dialog.model.FlowProvider
import app.dialog.model.ModelProvider
import com.pritatec.garsavex.ui.garsavex.GarsavexArgs
import com.pritatec.garsavex.ui.garsavex.GarsavexLaunchEvent
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * error starts as DialogModel.MINIMAL, so observers get a non-null model before any failure. Each
 * item on garsavexArgsTrigger must be a GarsavexArgs, or the cast in events throws.
 */
data class GarsavexViewState(
    val garsavexArgsTrigger: PublishSubject<Any>,
    val loading: ObservableBoolean = ObservableBoolean(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Any> = PublishSubject.create()
) : BindingProvider, ModelProvider, FlowProvider {
    /**
     * State is the retry-click stream, not garsavexArgsTrigger.
     */
    override fun getState(): PublishSubject<Any> = tryAgainClicks

    override fun getModel(): NonNullObservableField<DialogModel> = throw NullPointerException()

    override fun getBindingData(): ObservableBoolean = throw NullPointerException()

    /** Each session handed on through garsavexArgsTrigger, as the event that opens it. */
    val events: io.reactivex.rxjava3.core.Observable<GarsavexLaunchEvent>
        get() = garsavexArgsTrigger.map { GarsavexLaunchEvent(it as GarsavexArgs) }

    /**
     * Lists all four properties under the name State, in place of the data-class default.
     */
    override fun toString(): String =
        "State(garsavexArgsTrigger=$garsavexArgsTrigger, loading=$loading, error=$error, tryAgainClicks=$tryAgainClicks)"
}
