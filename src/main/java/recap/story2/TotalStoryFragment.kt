/*
 * Shows a total value as a story screen. The StoryArgs.Value.Total argument is read lazily from
 * the bundle, sent to analytics when the fragment is created, and bound into the inflated layout's
 * total variable. Unlike the rank story, it has no faders and does not implement pause or resume.
 * analytics is lateinit and must be assigned before onCreate.
 */
package recap.story2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recap.binding.StoryValueTotalBinding
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import com.pritatec.recap.ui.recap.story.StoryArgs

class TotalStoryFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>() {

    lateinit var analytics: StoryScreenTracker

    /**
     * Read at most once; fails with IllegalArgumentException when the key is absent or holds
     * another Parcelable type.
     */
    private val totalArgs by lazy {
        val bundle = requireArguments()
        // The typed getParcelable overload exists only from API 33
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("STORY_VALUE_TOTAL_FRAGMENT_KEY", StoryArgs.Value.Total::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("STORY_VALUE_TOTAL_FRAGMENT_KEY") as? StoryArgs.Value.Total
        }
        requireNotNull(parcelable) { "Parcelable with key=STORY_VALUE_TOTAL_FRAGMENT_KEY not found." }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.trackStory(totalArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StoryValueTotalBinding.inflate(inflater)
        binding.total = totalArgs

        return binding.root
    }
}
