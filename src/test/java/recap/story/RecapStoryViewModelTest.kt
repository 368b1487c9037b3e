/*
 * Uses LoggedInBackend for the session, storage and schedulers. Each Bundle hop is written to a
 * Parcel and read back, so the recap must survive parcelling before RecapStoryProvider builds the
 * view model from it.
 */
package recap.story

import android.os.Bundle
import android.os.Parcel
import app.pritatec.support.CurrencyFormatter
import app.recap.RecapApi
import app.recap.RecapRepository
import app.session.LoggedInBackend
import com.pritatec.data.common.model.Currency
import com.pritatec.data.invest.model.LoanType
import com.pritatec.recap.data.model.RecapAggregateDataDO
import com.pritatec.recap.data.model.UserRecapResponseDO
import com.pritatec.recap.ui.recap.RecapArgs
import com.pritatec.recap.ui.recap.RecapFragmentArgs
import com.pritatec.recap.ui.recap.story.StoryArgs
import com.pritatec.recap.ui.welcome.ActionWelcomeToRecap
import com.pritatec.recap.ui.welcome.RecapWelcomeArgs
import com.pritatec.recap.ui.welcome.RecapWelcomeFragmentArgs
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tuples.ProviderTriple

/**
 * The recap stories: the recap travels from the welcome screen's arguments through its action to the recap screen
 * (each a parcelled Bundle), whose view-model factory builds the story sequence and the sharing summaries from it
 * and marks the recap as shown.
 */
@RunWith(RobolectricTestRunner::class)
class RecapStoryViewModelTest {
    private val backend = LoggedInBackend("recap-test")

    @After
    fun stop() = backend.server.stop()

    /**
     * Writes the Bundle to a Parcel and reads a new one from position 0. The class loader is set
     * so that the recap's parcelable argument types can be unmarshalled on read.
     */
    private fun Bundle.parcelled(): Bundle {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = RecapArgs::class.java.classLoader }
    }

    @Test
    fun theRecapFromTheWelcomeScreenBuildsTheStories() {
        val eur = { amount: Double -> Currency(amount, "EUR") }
        // Arguments are positional: 420 and 96 reappear in the first story, 7, 12.5 and lv in the
        // rank story, and 380 and -12.5 in the profit total.
        val recap = UserRecapResponseDO(420, RecapAggregateDataDO("Ann", 5, 96, "ee", 310, LoanType.BUSINESS, 7, eur(2500.0), 12.5, null,
            "lv", "diversified", null, eur(4000.0), 2.5, eur(380.0), 240, eur(31.67), -12.5, 2, eur(4380.0), 9.5, 11.2, 3))

        val welcome = RecapWelcomeFragmentArgs.fromBundle(RecapWelcomeFragmentArgs.Builder(RecapWelcomeArgs(RecapArgs(recap))).build().toBundle().parcelled())
        val arguments = (ActionWelcomeToRecap(welcome.args.recapArgs) as androidx.navigation.NavDirections).arguments.parcelled()
        val formatter = CurrencyFormatter(NumberFormat.getCurrencyInstance(Locale.US))
        // The RecapApi object overrides nothing. The repository shares the backend's session,
        // error mapper and storage, and that storage is where the shown flag lands.
        val repository = RecapRepository(object : RecapApi {}, backend.session, backend.errorMapper(), backend.storage)
        val factory = RecapStoryProvider(ProviderTriple(Provider { backend.schedulers }, Provider { formatter }, Provider { repository }, 27))
        // create receives the recap config read back from the parcelled action arguments, not the
        // original object.
        val viewModel = factory.create(RecapFragmentArgs.fromBundle(arguments).args.recapConfig)

        val stories = viewModel.state.items.get()
        // The recap yields 14 stories: the first is at index 0, the deposit rank at index 6 and
        // the profit total at index 9.
        assertEquals(14, stories.size)
        assertEquals(StoryArgs.DaysWithUs(true, 420, 96), stories.first())
        assertEquals(StoryArgs.Deposit.Rank(true, 7, null, 12.5, "lv"), stories[6])
        assertEquals(StoryArgs.Profit.Total(true, eur(380.0), -12.5), stories[9])
        // The share card shows the change without its sign and keeps the signed value for its arrow.
        assertEquals(CurrencyFormatter.formatPercent(12.5), viewModel.profitSummary.diffPercent)
        // Compared with zero tolerance, so the raw value must stay exactly -12.5.
        assertEquals(-12.5, viewModel.profitSummary.diffPercentRaf, 0.0)
        assertTrue(backend.storage.getBoolean("KEY_RECAP_2021_SHOWN", false))
    }
}
