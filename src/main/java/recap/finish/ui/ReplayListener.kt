package recap.finish.ui

/**
 * The host of the finish story (the recap pager): the story's replay button hands the tap to it,
 * and it pages back to the first story.
 */
interface ReplayListener {
    /** Shows the story at [index]; [backwards] picks the pop animations. */
    fun navigateToPage(index: Int, backwards: Boolean)
}
