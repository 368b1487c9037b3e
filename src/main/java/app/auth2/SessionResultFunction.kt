package app.auth2

/**
 * A step on a session result that returns the completable to run next (DispatchFunction kinds 3, 6 and 8
 * hand their value to one). Nothing in the tree builds one yet.
 */
interface SessionResultFunction : (Any?) -> Any?
