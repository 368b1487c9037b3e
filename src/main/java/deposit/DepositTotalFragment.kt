package deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recap.binding.StoryDepositTotalBinding
import app.story.analytics.StoryScreenTracker
import app.story.StoryPageFragment
import com.pritatec.recap.ui.recap.story.StoryArgs
import javax.inject.Inject

/**
 * The recap story page of the user's deposits (count and total amount), bound through [StoryDepositTotalBinding].
 * Its arguments sit under STORY_DEPOSIT_TOTAL_FRAGMENT_KEY (what `StoryArgs.toFragment` stores).
 */
class DepositTotalFragment : StoryPageFragment<StoryArgs.Deposit.Total>("STORY_DEPOSIT_TOTAL_FRAGMENT_KEY", StoryArgs.Deposit.Total::class.java) {

    @Inject
    lateinit var analytics: StoryScreenTracker

    override val tracker: StoryScreenTracker get() = analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StoryDepositTotalBinding.inflate(inflater).apply { total = storyArgs }.root
}
