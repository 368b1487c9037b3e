package app.bonds2

/** State of the bonds screen: empty or error. */
abstract class BondsUiState
