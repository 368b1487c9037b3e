/*
 * Supplies a ViewModelProvider.Factory on each call. It uses the lazy owner's default factory if
 * that owner has one, and otherwise the fragment's own default factory. All three id branches run
 * the same steps, so the id does not change the result.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLookup(private val fragment: Fragment, private val backstackEntry: Lazy<ViewModelStoreOwner>, private val id: Int) :
   Function0<ViewModelProvider.Factory> {

   override fun invoke(): ViewModelProvider.Factory {
      return when (id) {
         0 -> {
            // The lazy owner is first resolved here, on the first call, not when the lookup is
            // built.
            val owner = backstackEntry.value
            val store = if (owner is HasDefaultViewModelProviderFactory) owner else null
            store?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
         }
         1 -> {
            val owner = backstackEntry.value
            val store = if (owner is HasDefaultViewModelProviderFactory) owner else null
            store?.defaultViewModelProviderFactory
               ?: fragment.defaultViewModelProviderFactory
         }
         else -> {
            val owner = backstackEntry.value
            val store = if (owner is HasDefaultViewModelProviderFactory) owner else null
            store?.defaultViewModelProviderFactory
               ?: fragment.defaultViewModelProviderFactory
         }
      }
   }
}
