package app.adapters

/**
 * What a story segment's progress overlay reports to (read by `RefreshAnimationListener`): the
 * stories bar and the segment's [position] in it, which becomes current when the fill starts, and
 * the recap screen ([fragment]) that shows its next page when the fill ends.
 */
class ProgressStyle(val storiesView: Any?, val position: Int, val fragment: Any?)
