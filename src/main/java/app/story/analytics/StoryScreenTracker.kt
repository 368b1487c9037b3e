/*
 * Sends a screen-view event named by the story's analyticsScreenName, with null as the first
 * trackScreen argument.
 */
package app.story.analytics

import app.provider2.AnalyticsManager
import com.pritatec.recap.ui.recap.story.StoryArgs
import com.pritatec.recap.ui.recap.story.analyticsScreenName

class StoryScreenTracker(val analytics: AnalyticsManager) {

    fun trackStory(story: StoryArgs) = analytics.trackScreen(null, story.analyticsScreenName)

}
