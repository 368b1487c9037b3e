package app.webview

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Screen state held by [WebViewModel].
 */
data class State(
    val loading: ObservableBoolean = ObservableBoolean(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: PublishSubject<Any> = PublishSubject.create(),
    val toWebView: PublishSubject<Any?>
)
