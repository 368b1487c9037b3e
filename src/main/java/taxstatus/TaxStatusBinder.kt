package taxstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recap.binding.StoryWithdrawBinding
import app.story.analytics.StoryScreenTracker
import app.story.StoryPageFragment
import com.pritatec.recap.ui.recap.story.StoryArgs
import javax.inject.Inject

/**
 * The recap story page of the user's withdrawals, bound through [StoryWithdrawBinding].
 * Its arguments sit under STORY_WITHDRAW_FRAGMENT_KEY (what `StoryArgs.toFragment` stores).
 */
class TaxStatusBinder : StoryPageFragment<StoryArgs.Withdraw>("STORY_WITHDRAW_FRAGMENT_KEY", StoryArgs.Withdraw::class.java) {

    @Inject
    lateinit var store: StoryScreenTracker

    override val tracker: StoryScreenTracker get() = store

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StoryWithdrawBinding.inflate(inflater).apply { withdraw = storyArgs }.root
}
