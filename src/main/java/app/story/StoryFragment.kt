package app.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recap.binding.StoryPortfolioMessageBinding
import app.story.analytics.StoryScreenTracker
import com.pritatec.recap.ui.recap.story.StoryArgs
import javax.inject.Inject

/**
 * The recap story page with the portfolio message (the user's main loan type), bound through [StoryPortfolioMessageBinding].
 * Its arguments sit under STORY_PORTFOLIO_MESSAGE_FRAGMENT_KEY (what `StoryArgs.toFragment` stores).
 */
class StoryFragment : StoryPageFragment<StoryArgs.Portfolio.Message>("STORY_PORTFOLIO_MESSAGE_FRAGMENT_KEY", StoryArgs.Portfolio.Message::class.java) {

    @Inject
    lateinit var analytics: StoryScreenTracker

    override val tracker: StoryScreenTracker get() = analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StoryPortfolioMessageBinding.inflate(inflater).apply { message = storyArgs }.root
}
