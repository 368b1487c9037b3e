package viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.ui.compose.FragmentViewModelInitializer

/**
 * The fragment's view model, made on first use by [creator] (the screen's creator lambda, which
 * reads the fragment's arguments and injected factory).
 */
inline fun <reified VM : ViewModel> Fragment.viewModelsWithCreator(noinline creator: () -> Any?): Lazy<VM> =
    viewModels { FragmentViewModelInitializer(this, creator) }
