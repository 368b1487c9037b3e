package app.ui.common

import androidx.databinding.ObservableField
import app.dialog.model.DialogModel
import com.pritatec.data.common.model.toErrorStateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * A screen's load shown through its error field: the error dialog is hidden (MINIMAL) while the load
 * runs and shows the failure's model when it fails; the load runs again on each of [retries] (the
 * delayed try-again clicks) and [changes] (the data changed elsewhere).
 */
fun <T : Any> Single<T>.withLoadingState(
    retries: Observable<*>,
    error: ObservableField<DialogModel>,
    changes: Observable<*>,
): Observable<T> =
    doOnSubscribe { error.set(DialogModel.MINIMAL) }
        .doOnError { error.set(it.toErrorStateModel()) }
        .retryOnReasonsFromObservable(retries, changes)
