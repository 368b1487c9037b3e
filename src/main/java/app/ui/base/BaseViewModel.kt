package app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import io.reactivex.rxjava3.disposables.Disposable as DisposableRef

abstract class BaseViewModel : ViewModel() {

    protected val disposables = DisposableBag()

    override fun onCleared() {
        // Every ref added through addDisposable is disposed when the ViewModel is cleared.
        disposables.dispose()
    }

    fun addDisposable(disposable: DisposableRef) {
        disposables.add(disposable)
    }

    /** The name the signup view models use for addDisposable. */
    protected fun subscribe(disposable: DisposableRef) = addDisposable(disposable)

    /** Keeps this subscription until the ViewModel is cleared, as addDisposable does. */
    protected fun DisposableRef.disposeOnCleared() = addDisposable(this)
}
