package overdue

/** What the overdue screen shows: loading, empty, an error, or the overdue content. */
abstract class LoadState
