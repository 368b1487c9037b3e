package deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.checkout.CheckoutSessionListener
import app.recap.binding.StoryDepositTotalBinding
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.recap.ui.recap.story.StoryArgs
import javax.inject.Inject

/**
 * The recap story page of the user's deposits (count and total amount), bound through [StoryDepositTotalBinding].
 * Its arguments sit under STORY_DEPOSIT_TOTAL_FRAGMENT_KEY (what `StoryArgs.toFragment` stores).
 */
class DepositTotalFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>() {

    @Inject
    lateinit var analytics: StoryScreenTracker

    /** Read on first access; a missing key or a parcelable of another type throws. */
    private val storyArgs: StoryArgs.Deposit.Total by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), "STORY_DEPOSIT_TOTAL_FRAGMENT_KEY", StoryArgs.Deposit.Total::class.java)) {
            "Parcelable with key=STORY_DEPOSIT_TOTAL_FRAGMENT_KEY not found."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here makes missing ones fail before a view is inflated.
        analytics.trackStory(storyArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StoryDepositTotalBinding.inflate(inflater).apply { total = storyArgs }.root
}
