/*
 * Supplies either the ViewModelStore or the creation extras of a lazily resolved owner, chosen by
 * kind, as an untyped value the caller must cast.
 */
package app.ui.args

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Even kinds up to 28 supply the owner's ViewModelStore,
 * all others its default creation extras.
 */
class ViewModelLazyLambda(
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
        else -> {
            // Owners without a default factory get CreationExtras.Empty. An even kind above 28,
            // such as 30, also ends up here.
            val value = owner.value
            val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
            if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
