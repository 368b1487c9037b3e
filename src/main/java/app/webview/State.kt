package app.webview

import androidx.databinding.ObservableBoolean as g_2
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import io.reactivex.rxjava3.subjects.PublishSubject as e_2

/**
 * Screen state held by [WebViewModel].
 */
data class State(
    val loading: g_2 = g_2(),
    val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL),
    val tryAgainClicks: e_2<Any> = e_2.create(),
    val toWebView: e_2<Any?>
)
