/*
 * Supplies the two values an AndroidX ViewModel lookup needs from an owner held in a Lazy: the
 * store that keeps ViewModel instances, and the extras passed to their factory. Every branch reads
 * viewModelLazy.value, so the owner is resolved on first use and, as the Lazy contract guarantees,
 * reused after that. The kinds form identical pairs from 0/1 up to 26/27, and kind 28 with the
 * else branch completes the last pair. A store kind and an extras kind built over the same Lazy
 * therefore see the same owner.
 */
package suitability.result

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Even kinds give the owner's ViewModelStore, odd kinds its default creation extras.
class ViewModelOwnerLambda(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : Function0<Any?> {
    /**
     * Every kind above 28 or below 0 falls to the else branch and returns extras, even when it is
     * even.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reading value here may create the owner, so whichever kind of a pair is invoked
                // first triggers that creation.
                return viewModelLazy.value.viewModelStore
            }
            1 -> {
                val value = viewModelLazy.value
                // Example: a Fragment or ComponentActivity owner implements
                // HasDefaultViewModelProviderFactory, so its own extras are returned.
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                // Owners without a default factory get CreationExtras.Empty in place of their own creation
                // extras.
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            2 -> {
                // Kinds 2, 4 and every further even kind up to 28 repeat kind 0 unchanged.
                return viewModelLazy.value.viewModelStore
            }
            3 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                // Kinds 3, 5 and every further odd kind up to 27, plus the else branch, repeat
                // kind 1 unchanged.
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            4 -> {
                return viewModelLazy.value.viewModelStore
            }
            5 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            6 -> {
                // The store is returned as is; nothing here creates or clears ViewModels.
                return viewModelLazy.value.viewModelStore
            }
            7 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                // The type check runs on every call, and because the Lazy value does not change,
                // repeated calls give the same result.
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            8 -> {
                return viewModelLazy.value.viewModelStore
            }
            9 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            10 -> {
                return viewModelLazy.value.viewModelStore
            }
            11 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            12 -> {
                // Pair 12/13 follows the same store-then-extras pattern as pair 0/1.
                return viewModelLazy.value.viewModelStore
            }
            13 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            14 -> {
                return viewModelLazy.value.viewModelStore
            }
            15 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            16 -> {
                return viewModelLazy.value.viewModelStore
            }
            17 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            18 -> {
                return viewModelLazy.value.viewModelStore
            }
            19 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            20 -> {
                // Pair 20/21 follows the same store-then-extras pattern as pair 0/1.
                return viewModelLazy.value.viewModelStore
            }
            21 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            22 -> {
                return viewModelLazy.value.viewModelStore
            }
            23 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            24 -> {
                return viewModelLazy.value.viewModelStore
            }
            25 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            26 -> {
                return viewModelLazy.value.viewModelStore
            }
            27 -> {
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
            28 -> {
                // Kind 28 is the last kind that returns a store.
                return viewModelLazy.value.viewModelStore
            }
            else -> {
                // Example: kind 30 is even but not matched, so it lands here and returns extras,
                // not a store.
                val value = viewModelLazy.value
                val target: HasDefaultViewModelProviderFactory? =
                    if (value is HasDefaultViewModelProviderFactory) value else null
                return if (target != null) target.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        }
    }
}
