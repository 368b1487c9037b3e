/*
 * Shows the days-with-us story page. Its StoryArgs.DaysWithUs come lazily from the fragment
 * arguments, so onCreate, which reports them to the story tracker, is where a missing parcelable
 * first throws. The args are bound into the inflated layout. After the view is created, a
 * CountdownFader on the label text is started. Pause and resume calls from AnimatedStory are
 * forwarded to that fader.
 */
package recap.story.ui

import app.story.analytics.StoryScreenTracker
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.CountdownFader
import app.ui.base.BaseFragment
import base.DashboardCallbacks
import app.checkout.CheckoutSessionListener
import com.pritatec.recap.ui.recap.story.StoryArgs
import app.recap.binding.StoryDaysWithUsBinding
import javax.inject.Inject
import story.AnimatedStory

internal class DaysWithUsFragment : BaseFragment<DashboardCallbacks, CheckoutSessionListener>(), AnimatedStory {

    @Inject lateinit var analytics: StoryScreenTracker

    private val args: StoryArgs.DaysWithUs by lazy {
        val arguments = requireArguments()
        // API 33 and up uses the typed getParcelable. Older versions use the deprecated untyped
        // call, and the safe cast turns a value of the wrong type into null.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("STORY_DAYS_WITH_US_FRAGMENT_KEY", StoryArgs.DaysWithUs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("STORY_DAYS_WITH_US_FRAGMENT_KEY") as? StoryArgs.DaysWithUs
        }
        // Both a missing key and a wrong type end here as an IllegalArgumentException.
        requireNotNull(parcelable) { "Parcelable with key=STORY_DAYS_WITH_US_FRAGMENT_KEY not found." }
    }

    private val subtitleAnimator by lazy {
        // Being lazy, the fader is created on its first start in onViewCreated, after the layout
        // has been inflated.
        CountdownFader((binding as StoryDaysWithUsBinding).labelText, 1000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackStory(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment machinery attaches the returned root view.
        val binding = StoryDaysWithUsBinding.inflate(inflater, null, false).apply {
            daysWithUs = args
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subtitleAnimator.start(!args.animate)
    }

    override fun pause() {
        subtitleAnimator.pause()
    }

    override fun resume() {
        subtitleAnimator.resume()
    }
}
