/*
 * Shows the total profit story and animates three of its texts. The arguments and three
 * CountdownFader instances are lazy properties, each built by ProfitStoryLazyFactory with its own
 * id, so each is created on first use. The arguments are first read in onCreate, and the faders
 * are first created in onViewCreated, after the binding is inflated. As an AnimatedStory, pause
 * and resume forward to all three faders.
 */
package recap.profit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.CountdownFader
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.checkout.CheckoutSessionListener
import com.pritatec.recap.ui.recap.story.StoryArgs
import app.recap.binding.StoryProfitTotalBinding
import javax.inject.Inject
import story.AnimatedStory
import app.story.analytics.StoryScreenTracker

class TotalProfitStoryFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>(),
    AnimatedStory {
    @Inject
    lateinit var analytics: StoryScreenTracker
    /**
     * Id 0 returns the StoryArgs.Profit.Total argument, which matches the cast.
     */
    private val totalArgs: StoryArgs.Profit.Total by lazy {
        ProfitStoryLazyFactory(
            this,
            0,
        ).invoke() as StoryArgs.Profit.Total
    }

    /**
     * Ids 1, 2 and 3 map to valueText, labelText and extraText; id 3 reaches the factory's else
     * branch.
     */
    private val titleAnimator: CountdownFader by lazy {
        ProfitStoryLazyFactory(
            this,
            1,
        ).invoke() as CountdownFader
    }
    private val subtitleAnimator: CountdownFader by lazy {
        ProfitStoryLazyFactory(
            this,
            2,
        ).invoke() as CountdownFader
    }
    private val bottomTextAnimator: CountdownFader by lazy {
        ProfitStoryLazyFactory(
            this,
            3,
        ).invoke() as CountdownFader
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackStory(totalArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StoryProfitTotalBinding
            .inflate(inflater)
            .apply {
                total = totalArgs
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three faders start with the same flag, the negation of animate, so a story with
        // animate=false passes true to each.
        titleAnimator.start(!totalArgs.animate)
        subtitleAnimator.start(!totalArgs.animate)
        bottomTextAnimator.start(!totalArgs.animate)
    }

    /**
     * Touching an animator here creates it if it has not been used yet, which requires the binding
     * to exist.
     */
    override fun pause() {
        titleAnimator.pause()
        subtitleAnimator.pause()
        bottomTextAnimator.pause()
    }

    override fun resume() {
        titleAnimator.resume()
        subtitleAnimator.resume()
        bottomTextAnimator.resume()
    }
}
