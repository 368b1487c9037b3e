/*
 * Resolves the owner lazily on each call and hands back either its store or its creation extras.
 */
package app.melvito.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Even modes give the owner's ViewModelStore, all others its default creation extras.
class ViewModelOwnerLambda(val viewModelLazy: Lazy<ViewModelStoreOwner>, val mode: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when(mode) {
            // Odd modes, and even modes outside zero to 28, take the else branch; an owner without
            // a default factory yields CreationExtras.Empty.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> viewModelLazy.value.viewModelStore
            else -> (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
