package screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A view model that only keeps its screen's saved state (SlidingMiscMapper kind 16 builds it from the
 * creation extras' saved-state handle).
 */
class SavedStateViewModel(val savedStateHandle: SavedStateHandle) : ViewModel()
