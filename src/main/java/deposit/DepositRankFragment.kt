package deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recap.binding.StoryDepositRankBinding
import app.story.analytics.StoryScreenTracker
import app.story.StoryPageFragment
import com.pritatec.recap.ui.recap.story.StoryArgs
import javax.inject.Inject

/**
 * The recap story page of the user's deposit rank, bound to its layout through [StoryDepositRankBinding].
 * Its arguments sit under STORY_DEPOSIT_RANK_FRAGMENT_KEY (what `StoryArgs.toFragment` stores).
 */
class DepositRankFragment : StoryPageFragment<StoryArgs.Deposit.Rank>("STORY_DEPOSIT_RANK_FRAGMENT_KEY", StoryArgs.Deposit.Rank::class.java) {

    @Inject
    lateinit var store: StoryScreenTracker

    override val tracker: StoryScreenTracker get() = store

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StoryDepositRankBinding.inflate(inflater).apply { rank = storyArgs }.root
}
