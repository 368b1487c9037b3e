package app.melvito

import app.melvito.main.MelviToMainViewModel

/** The smart-cash main screen's view model, under the name its fragment and callbacks use. */
typealias MelviToViewModel = MelviToMainViewModel
