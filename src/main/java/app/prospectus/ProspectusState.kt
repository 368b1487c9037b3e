package app.prospectus

/**
 * What the prospectus screen shows: [Idle] before the documents load, [ProspectusContent] with the
 * sections, [ErrorState] when loading failed (retrying while a new load runs).
 */
abstract class ProspectusState
