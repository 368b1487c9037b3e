package app.story

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.checkout.CheckoutSessionListener
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import com.pritatec.recap.ui.recap.story.StoryArgs

/**
 * A recap story page whose arguments sit under [key] (what `StoryArgs.toFragment` stores); the page is tracked
 * on creation through [tracker], the tracker its injector sets.
 */
abstract class StoryPageFragment<A : StoryArgs>(private val key: String, private val type: Class<A>) :
    BaseFragment<BaseViewModel2, CheckoutSessionListener>() {

    protected abstract val tracker: StoryScreenTracker

    /** Read on first access; a missing key or a parcelable of another type throws. */
    protected val storyArgs: A by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), key, type)) { "Parcelable with key=$key not found." }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here makes missing ones fail before a view is inflated.
        tracker.trackStory(storyArgs)
    }
}
