/*
 * Shows the portfolio countries story. It reads a StoryArgs.Portfolio.Countries parcel from the
 * fragment arguments and reports it to analytics in onCreate. It then binds the parcel into the
 * inflated layout and runs two CountdownFader instances on the value and label views. The story
 * host controls playback through AnimatedStory pause and resume, and both calls forward to the two
 * faders in the same order.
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
import app.recap.binding.StoryPortfolioCountriesBinding
import javax.inject.Inject
import story.AnimatedStory

class CountriesFragment : BaseFragment<DashboardCallbacks, ViewModelFactory>(), AnimatedStory {

    /**
     * Resolved on first use, which is onCreate. API 33 and later use the typed lookup, while older
     * releases use the deprecated untyped one plus a safe cast, so a missing entry or one of
     * another type ends in IllegalArgumentException.
     */
    private val countriesArgs: StoryArgs.Portfolio.Countries by lazy {
        val bundle = requireArguments()
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                "STORY_PORTFOLIO_COUNTRIES_FRAGMENT_KEY",
                StoryArgs.Portfolio.Countries::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<android.os.Parcelable>("STORY_PORTFOLIO_COUNTRIES_FRAGMENT_KEY") as? StoryArgs.Portfolio.Countries
        }
        parcelable
            ?: throw IllegalArgumentException("Parcelable with key=STORY_PORTFOLIO_COUNTRIES_FRAGMENT_KEY not found.")
    }

    /**
     * Built on first access by casting the base class binding, so it must not be touched before
     * that binding holds this layout's binding type; the value and label faders get 1000 and 2000
     * as their second argument.
     */
    private val countriesCountCounter: CountdownFader by lazy {
        CountdownFader(
            (binding as StoryPortfolioCountriesBinding).valueText,
            1000L
        )
    }

    private val topCountryCounter: CountdownFader by lazy {
        CountdownFader(
            (binding as StoryPortfolioCountriesBinding).labelText,
            2000L
        )
    }

    @Inject
    lateinit var analytics: StoryScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackStory(countriesArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        with(StoryPortfolioCountriesBinding.inflate(inflater)) {
            this.countries = countriesArgs
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first access to both fader properties happens here, so their lazy construction and
        // binding cast run at this point. Each fader receives the inverse of the story's animate
        // flag.
        countriesCountCounter.start(!countriesArgs.animate)
        topCountryCounter.start(!countriesArgs.animate)
    }

    override fun pause() {
        countriesCountCounter.pause()
        topCountryCounter.pause()
    }

    override fun resume() {
        countriesCountCounter.resume()
        topCountryCounter.resume()
    }
}
