package app.overview2

/** What the overview view model gets to map its state: OverviewUiMapper. */
interface OverviewDependencies2
