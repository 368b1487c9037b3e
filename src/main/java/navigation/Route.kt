package navigation

/** What the Smart Cash dashboard's invest button does: disabled with a reason, add funds first, or invest. */
abstract class Route
