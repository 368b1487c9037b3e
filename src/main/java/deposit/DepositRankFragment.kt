package deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.checkout.CheckoutSessionListener
import app.recap.binding.StoryDepositRankBinding
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.recap.ui.recap.story.StoryArgs
import javax.inject.Inject

/**
 * The recap story page of the user's deposit rank, bound to its layout through [StoryDepositRankBinding].
 * Its arguments sit under STORY_DEPOSIT_RANK_FRAGMENT_KEY (what `StoryArgs.toFragment` stores).
 */
class DepositRankFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>() {

    @Inject
    lateinit var store: StoryScreenTracker

    /** Read on first access; a missing key or a parcelable of another type throws. */
    private val storyArgs: StoryArgs.Deposit.Rank by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "STORY_DEPOSIT_RANK_FRAGMENT_KEY", StoryArgs.Deposit.Rank::class.java)) {
            "Parcelable with key=STORY_DEPOSIT_RANK_FRAGMENT_KEY not found."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here makes missing ones fail before a view is inflated.
        store.trackStory(storyArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StoryDepositRankBinding.inflate(inflater).apply { rank = storyArgs }.root
}
