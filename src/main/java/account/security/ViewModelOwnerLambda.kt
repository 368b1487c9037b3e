/*
 * Answers one of two lookups on a lazily resolved ViewModelStoreOwner, chosen by index. An even
 * index from 0 to 28 gives the owner's viewModelStore. Any other index gives its default creation
 * extras, or CreationExtras.Empty when the owner has no default factory.
 */
package account.security

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelOwnerLambda(
    @JvmField val lazyOwner: Lazy<ViewModelStoreOwner>,
    @JvmField val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                lazyOwner.value.viewModelStore
            else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
