package diversification2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indices up to 28 give the owner's store, all others its default creation extras.
class ViewModelStoreLambda(private val ownerLazy: Lazy<*>, private val index: Int): Function0<Any> {
    override fun invoke(): Any {
        return if (index in 0..28 && index % 2 == 0) (ownerLazy.value as ViewModelStoreOwner).viewModelStore else {
            // Owners without a default factory get empty extras, so this never returns null.
            val factory = ownerLazy.value as ViewModelStoreOwner
            (if (factory is HasDefaultViewModelProviderFactory) factory.defaultViewModelCreationExtras else null)
                ?: CreationExtras.Empty
        }
    }
}
