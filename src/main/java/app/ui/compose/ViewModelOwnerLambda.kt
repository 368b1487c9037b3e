package app.ui.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds up to 28 give the owner's store, all others its creation extras
class ViewModelOwnerLambda(
    val lazyOwner: Lazy<*>,
    val kind: Int
) : Function0<Any> { override fun invoke(): Any = when (kind in 0..28 && kind % 2 == 0) {
    // Kinds that are odd, negative or above 28 end here, e.g. 30 or -2.
    false -> {
        // Reading value resolves the lazy owner now; a value that is not a ViewModelStoreOwner
        // throws ClassCastException.
        val owner = lazyOwner.value as ViewModelStoreOwner
        val factory = owner as? HasDefaultViewModelProviderFactory
        // Owners without a default factory give CreationExtras.Empty rather than null.
        factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
    else -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
}}
