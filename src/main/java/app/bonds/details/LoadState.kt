package app.bonds.details

/** What the bond details screen shows: loading, the bond's content, or an error with a retry. */
abstract class LoadState
