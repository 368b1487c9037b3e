package bridges

/**
 * A callback that takes a request's result (DispatchFunction's consumer kinds other than 12, 17, 19 and 22-28
 * hand their value to one). Nothing in the tree builds one yet.
 */
interface ResultCallback : (Any?) -> Any?
