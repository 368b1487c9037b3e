package app.ui.compose

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory of a fragment, given either as the factory itself
 * (`viewModels { FragmentViewModelInitializer(this) { arguments } }`) or as its producer
 * (`viewModels(factoryProducer = FragmentViewModelInitializer(this, creator, kind))`).
 *
 * [producer] either builds the view model (the screen's creator lambda, [kind] naming which one)
 * or hands back the fragment's arguments; in that case the view model is made the default way,
 * with those arguments as the defaults of its SavedStateHandle.
 */
class FragmentViewModelInitializer(
    val fragment: Fragment,
    val producer: () -> Any?,
    val kind: Int = 0,
) : ViewModelProvider.Factory, () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = this

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val made = producer()
        if (made is ViewModel) {
            return made as T
        }
        val defaults = made as Bundle?
        return SavedStateViewModelFactory(fragment.requireActivity().application, fragment, defaults)
            .create(modelClass)
    }
}
