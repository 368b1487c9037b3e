/*
 * Shows the woody profit story with one animated text. Its argument and its single CountdownFader
 * are lazy properties built by WoodyProfitLazyFactory. The argument is first read in onCreate for
 * tracking and then bound in onCreateView, and the fader is first created in onViewCreated. pause
 * and resume, from AnimatedStory, forward to that fader.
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
import app.recap.binding.StoryProfitWoodyBinding
import javax.inject.Inject
import story.AnimatedStory
import app.story.analytics.StoryScreenTracker

class WoodyProfitStoryFragment : BaseFragment<BaseViewModel2, CheckoutSessionListener>(),
    AnimatedStory {
    @Inject
    lateinit var analytics: StoryScreenTracker
    private val woodyArgs: StoryArgs.Profit.Woody by lazy {
        WoodyProfitLazyFactory(
            this,
            0,
        ).invoke() as StoryArgs.Profit.Woody
    }

    /**
     * Id 1 lands in the factory's else branch, which builds the valueText fader.
     */
    private val titleAnimator: CountdownFader by lazy {
        WoodyProfitLazyFactory(
            this,
            1,
        ).invoke() as CountdownFader
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackStory(woodyArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StoryProfitWoodyBinding
            .inflate(inflater)
            .apply {
                woody = woodyArgs
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // start receives the negation of animate, so animate=false passes true.
        titleAnimator.start(!woodyArgs.animate)
    }

    /**
     * If this runs before onViewCreated, it creates the fader, which needs the binding to be a
     * StoryProfitWoodyBinding.
     */
    override fun pause() {
        titleAnimator.pause()
    }

    override fun resume() {
        titleAnimator.resume()
    }
}
