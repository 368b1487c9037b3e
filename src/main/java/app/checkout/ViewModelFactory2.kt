package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * The view model factory that the injectors hand to activities and fragments (vmProviderFactory):
 * each request gets a new model from the screen's provider, whatever class is asked for, like
 * ViewModelProviderFactory.
 */
class ViewModelFactory2(private val provider: Provider<*>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
