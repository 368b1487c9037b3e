package app.dispatch4

/** WorkManager's logger, under the name the constraint controllers import. */
typealias Logger = androidx.work.Logger
