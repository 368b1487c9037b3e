package recap.finish.ui

/**
 * The host of the finish story (the recap pager): the story's replay button hands the tap to it,
 * and it pages back to the first story.
 */
interface ReplayListener
