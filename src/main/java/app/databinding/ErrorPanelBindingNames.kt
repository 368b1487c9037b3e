package app.databinding

import android.widget.ImageButton
import strategy.automated.preload.DradaNorCreationPreloadFragment
import strategy.automated.preload.DradaNorCreationPreloadViewModel

/*
 * The strategy creation preload sheet: its fragment sets itself as the layout's host and its view
 * model as the holder (IconButtonBinding's mEventModel and mStateModel). ErrorPanelBinding reads
 * the view model's uiState as eventModel and dismisses the sheet through stateModel.
 */
var IconButtonBinding.host: DradaNorCreationPreloadFragment?
    get() = mEventModel
    set(value) { mEventModel = value }

var IconButtonBinding.holder: DradaNorCreationPreloadViewModel?
    get() = mStateModel
    set(value) { mStateModel = value }

val IconButtonBinding.eventModel: DradaNorCreationPreloadViewModel? get() = mStateModel
val IconButtonBinding.stateModel: DradaNorCreationPreloadFragment? get() = mEventModel
val IconButtonBinding.iconButton: ImageButton get() = infoButton
