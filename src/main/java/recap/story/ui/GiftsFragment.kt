/*
 * Shows the gifts story page. Its StoryArgs.Gifts come lazily from the fragment arguments, are
 * reported to the story tracker in onCreate and are read again in onCreateView. The layout is
 * inflated without binding the args. Two CountdownFaders, one on the value text and one on the
 * label text, start together in onViewCreated, both driven by the same animate flag. Pause and
 * resume calls from AnimatedStory are forwarded to both faders, title first.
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
import app.recap.binding.StoryPlainBinding
import javax.inject.Inject
import story.AnimatedStory

internal class GiftsFragment : BaseFragment<DashboardCallbacks, CheckoutSessionListener>(), AnimatedStory {

    @Inject lateinit var analytics: StoryScreenTracker

    private val args: StoryArgs.Gifts by lazy {
        val arguments = requireArguments()
        // API 33 and up uses the typed getParcelable. Older versions use the deprecated untyped
        // call, where the safe cast maps a value of the wrong type to null.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("STORY_GIFTS_FRAGMENT_KEY", StoryArgs.Gifts::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("STORY_GIFTS_FRAGMENT_KEY") as? StoryArgs.Gifts
        }
        // A missing or wrongly typed parcelable throws IllegalArgumentException here, on the first
        // read of args.
        requireNotNull(parcelable) { "Parcelable with key=STORY_GIFTS_FRAGMENT_KEY not found." }
    }

    /**
     * The title fader on the value text uses 50L, while the subtitle fader on the label text below
     * uses 1000L.
     */
    private val titleAnimator by lazy {
        CountdownFader((binding as StoryPlainBinding).valueText, 50L)
    }

    private val subtitleAnimator by lazy {
        CountdownFader((binding as StoryPlainBinding).labelText, 1000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackStory(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StoryPlainBinding.inflate(inflater, null, false)
        // Reading the arguments here makes a missing parcelable fail as soon as the view is created.
        args
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both faders get the same argument, so either both animate or neither does.
        titleAnimator.start(!args.animate)
        subtitleAnimator.start(!args.animate)
    }

    override fun pause() {
        titleAnimator.pause()
        subtitleAnimator.pause()
    }

    override fun resume() {
        titleAnimator.resume()
        subtitleAnimator.resume()
    }
}
