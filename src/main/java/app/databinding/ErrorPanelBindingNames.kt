package app.databinding

import android.widget.ImageButton
import strategy.automated.preload.DradaNorCreationPreloadFragment
import strategy.automated.preload.DradaNorCreationPreloadViewModel

/*
 * The strategy creation preload sheet: its fragment is the layout's host and its view model the
 * holder (IconButtonBinding's mEventModel and mStateModel). ErrorPanelBinding reads the view
 * model's uiState as eventModel and dismisses the sheet through stateModel.
 */
val IconButtonBinding.eventModel: DradaNorCreationPreloadViewModel? get() = mStateModel
val IconButtonBinding.stateModel: DradaNorCreationPreloadFragment? get() = mEventModel
val IconButtonBinding.iconButton: ImageButton get() = infoButton
