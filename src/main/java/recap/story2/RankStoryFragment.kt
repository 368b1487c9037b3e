/*
 * Shows one rank value as a story screen. The StoryArgs.Value.Rank argument is read lazily from
 * the bundle, sent to analytics in onCreate, bound into the inflated layout, and then two faders
 * on the value and label text start. analytics is lateinit and must be assigned before onCreate,
 * or its access throws. pause and resume from AnimatedStory forward to both faders together.
 */
package recap.story2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.CountdownFader
import app.recap.binding.StoryValueRankBinding
import story.AnimatedStory
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import com.pritatec.recap.ui.recap.story.StoryArgs

class RankStoryFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>(), AnimatedStory {

    lateinit var analytics: StoryScreenTracker

    /**
     * Evaluated at most once; requireNotNull throws IllegalArgumentException when the key is
     * missing or, before API 33, holds another Parcelable type, since the as? cast then yields
     * null.
     */
    val rankArgs by lazy {
        val bundle = requireArguments()
        // The typed getParcelable overload exists only from API 33
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("STORY_VALUE_RANK_FRAGMENT_KEY", StoryArgs.Value.Rank::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("STORY_VALUE_RANK_FRAGMENT_KEY") as? StoryArgs.Value.Rank
        }
        requireNotNull(parcelable) { "Parcelable with key=STORY_VALUE_RANK_FRAGMENT_KEY not found." }
    }

    /**
     * The first access casts the base fragment's binding, so it must come only after that binding
     * holds a StoryValueRankBinding.
     */
    val titleAnimator by lazy {
        CountdownFader((binding as StoryValueRankBinding).valueText, 50L)
    }

    val subtitleAnimator by lazy {
        CountdownFader((binding as StoryValueRankBinding).labelText, 1000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.trackStory(rankArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StoryValueRankBinding.inflate(inflater)
        // rank is a layout binding variable, so the layout takes its values from rankArgs.
        binding.rank = rankArgs

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start gets true when the arguments ask for no animation, because the animate flag is
        // inverted.
        titleAnimator.start(!rankArgs.animate)
        subtitleAnimator.start(!rankArgs.animate)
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
