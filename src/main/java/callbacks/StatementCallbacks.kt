package callbacks

/**
 * The account statement screen as the host of its filter sheet: the sheet requires its parent (or
 * activity) to be one when it attaches, and hands the chosen filters back to it.
 */
interface StatementCallbacks
