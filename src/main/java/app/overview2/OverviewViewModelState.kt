package app.overview2

/** The overview's UI state flow, under the name the load steps write it by. */
val OverviewViewModel.sharedState
    get() = mutableState
