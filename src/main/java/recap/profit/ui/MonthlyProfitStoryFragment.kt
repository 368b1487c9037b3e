/*
 * Shows the monthly profit story: it reads a StoryArgs.Profit.Monthly from the fragment arguments,
 * reports it to the story tracker in onCreate and binds it into the inflated layout in
 * onCreateView.
 */
package recap.profit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import com.pritatec.recap.ui.recap.story.StoryArgs
import app.recap.binding.StoryProfitMonthlyBinding
import javax.inject.Inject
import app.story.analytics.StoryScreenTracker

class MonthlyProfitStoryFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>() {
    @Inject
    lateinit var analytics: StoryScreenTracker
    /**
     * Read lazily on first use in onCreate; a missing argument throws IllegalArgumentException
     * whose message names the key.
     */
    private val monthlyArgs: StoryArgs.Profit.Monthly by lazy {
        requireNotNull(arguments?.getParcelableArgument(StoryCase2.PROFIT_MONTH_STORY_FRAGMENT_KEY)) {
            "Parcelable with key=${StoryCase2.PROFIT_MONTH_STORY_FRAGMENT_KEY} not found."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // analytics is lateinit, so it must have been injected by this point or the access throws.
        analytics.trackStory(monthlyArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StoryProfitMonthlyBinding
            .inflate(inflater)
            .apply {
                monthly = monthlyArgs
            }.root
    }
}
