/*
 * Obtains a BaseViewModel subclass through a ViewModelProvider with its own store and factory, so
 * that ViewModelStore.clear() clears the view model. A subscription registered with addDisposable
 * must stay live until that clear, then be disposed by it, leaving the subject with no observers.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseViewModelTest {

    class ScreenViewModel : BaseViewModel()

    @Test
    fun subscriptionsAddedToTheViewModelEndWhenItIsCleared() {
        val store = ViewModelStore()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ScreenViewModel() as T
        }
        val viewModel = ViewModelProvider(store, factory)[ScreenViewModel::class.java]
        val events = PublishSubject.create<Int>()
        val subscription = events.subscribe()
        viewModel.addDisposable(subscription)

        assertFalse(subscription.isDisposed)
        store.clear()
        assertTrue(subscription.isDisposed)
        assertFalse(events.hasObservers())
    }
}
