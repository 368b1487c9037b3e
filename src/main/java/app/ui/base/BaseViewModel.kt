package app.ui.base

import androidx.lifecycle.ViewModel
import disposables.DisposableBag
import disposables.DisposableRef

abstract class BaseViewModel : ViewModel() {

    protected val disposables = DisposableBag(0)

    override fun onCleared() {
        // Every ref added through addDisposable is disposed when the ViewModel is cleared.
        disposables.dispose()
    }

    fun DisposableRef.addDisposable() {
        disposables.add(this)
    }
}
