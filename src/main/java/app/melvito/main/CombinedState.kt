package app.melvito.main

/** The smart-cash landing screen's state: loading (LandingEmptyState), content or error. */
abstract class CombinedState
