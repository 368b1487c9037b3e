/*
 * Answers every create request with whatever vm.get() returns, cast unchecked to T, whatever
 * modelClass asks for.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(private val vm: zf.a_2) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return vm.get() as T
    }
}
