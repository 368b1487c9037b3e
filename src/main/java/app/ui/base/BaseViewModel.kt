package app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        // Every ref added through addDisposable is disposed when the ViewModel is cleared.
        disposables.dispose()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The name the signup view models use for addDisposable. */
    protected fun subscribe(disposable: Disposable) = addDisposable(disposable)

    /** Keeps this subscription until the ViewModel is cleared, as addDisposable does. */
    protected fun Disposable.disposeOnCleared() = addDisposable(this)
}
