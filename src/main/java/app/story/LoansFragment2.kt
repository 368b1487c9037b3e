/*
 * Shows the portfolio loans story. It takes a StoryArgs.Portfolio.Loans parcel from the arguments,
 * sends it to analytics on creation and binds it into the inflated layout. Three CountdownFader
 * instances run on the value text, the label text and the icon view. The AnimatedStory pause and
 * resume calls fan out to all three faders in the same fixed order.
 */
package app.story

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.CountdownFader
import app.checkout.ViewModelFactory
import app.story.analytics.StoryScreenTracker
import app.ui.base.BaseFragment
import app.ui.base.DashboardCallbacks
import com.pritatec.recap.ui.recap.story.StoryArgs
import app.recap.binding.StoryPortfolioLoansBinding
import javax.inject.Inject
import story.AnimatedStory

class LoansFragment2 : BaseFragment<DashboardCallbacks, ViewModelFactory>(), AnimatedStory {

    /**
     * Typed lookup from API 33 and untyped lookup with a safe cast below it, under this story's
     * own key. A missing or mistyped parcel throws IllegalArgumentException.
     */
    private val loansArgs: StoryArgs.Portfolio.Loans by lazy {
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                "STORY_PORTFOLIO_LOANS_FRAGMENT_KEY",
                StoryArgs.Portfolio.Loans::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<android.os.Parcelable>("STORY_PORTFOLIO_LOANS_FRAGMENT_KEY") as? StoryArgs.Portfolio.Loans
        }
        parcelable
            ?: throw IllegalArgumentException("Parcelable with key=STORY_PORTFOLIO_LOANS_FRAGMENT_KEY not found.")
    }

    /**
     * Each fader is created lazily from the cast base binding. The count fader uses 50 as its
     * second argument, while the loan type text and icon faders both use 1000.
     */
    private val loanCountCounter: CountdownFader by lazy {
        CountdownFader(
            (binding as StoryPortfolioLoansBinding).valueText,
            50L
        )
    }

    private val loanTypeCounter: CountdownFader by lazy {
        CountdownFader(
            (binding as StoryPortfolioLoansBinding).labelText,
            1000L
        )
    }

    private val loanTypeImageCounter: CountdownFader by lazy {
        CountdownFader(
            (binding as StoryPortfolioLoansBinding).iconView,
            1000L
        )
    }

    @Inject
    lateinit var analytics: StoryScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading loansArgs here forces the argument lookup during creation, so a missing parcel
        // fails before any view is inflated.
        analytics.trackStory(loansArgs)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        with(StoryPortfolioLoansBinding.inflate(inflater)) {
            this.loans = loansArgs
            root
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First access to all three faders. If pause or resume arrived before onViewCreated, they
        // would build the faders and perform the binding cast at that earlier point instead.
        loanCountCounter.start(!loansArgs.animate)
        loanTypeCounter.start(!loansArgs.animate)
        loanTypeImageCounter.start(!loansArgs.animate)
    }


    override fun pause() {
        loanCountCounter.pause()
        loanTypeCounter.pause()
        loanTypeImageCounter.pause()
    }

    override fun resume() {
        loanCountCounter.resume()
        loanTypeCounter.resume()
        loanTypeImageCounter.resume()
    }
}
