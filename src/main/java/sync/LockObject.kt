package sync

/** A plain object that code synchronizes on. */
typealias LockObject = Any
