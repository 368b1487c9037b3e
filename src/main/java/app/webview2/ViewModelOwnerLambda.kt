/*
 * Reads ownerLazy on each call rather than at construction, so the owner is resolved only when the
 * store or extras are first needed. The result is cast unchecked to T, so the caller must pick T
 * to match the variant.
 */
package app.webview2

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model store (variant 0) or the default creation extras (any other variant)
 * of the lazily resolved owner.
 */
class ViewModelOwnerLambda<T>(
    private val ownerLazy: Lazy<*>,
    private val variant: Int,
) : Lambda<T>(0), () -> T {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T {
        when (variant) {
            0 -> {
                // An owner that is not a ViewModelStoreOwner throws ClassCastException here.
                val owner: ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
                return owner.viewModelStore as T
            }

            else -> {
                val owner2: ViewModelStoreOwner = ownerLazy.value as ViewModelStoreOwner
                val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = (owner2 as? HasDefaultViewModelProviderFactory)
                if (hasDefaultViewModelProviderFactory != null) {
                    val defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
                    return defaultViewModelCreationExtras as T
                }
                // Used when the owner does not provide default extras.
                val emptyExtras = CreationExtras.Empty
                return emptyExtras as T
            }
        }
    }
}
