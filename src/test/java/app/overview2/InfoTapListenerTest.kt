/*
 * Checks, under Robolectric, that an InfoTapListener built for each row kind 0, 1 and 2 shows the
 * info model held in the money state for that row and logs one tap event for it. Each listener
 * gets the analytics wrapper, a callback that collects shown models, the shared Money fixture and
 * the kind. Invoking it with an unrelated model must still show the row's own info. Logged events
 * are read back from Robolectric's shadow log under the tag FA.
 */
package app.overview2

import android.content.Context
import app.locale.LocalePreferences
import app.provider2.AnalyticsManager
import com.pritatec.data.common.model.Currency
import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import overview.OverviewAnalytics
import session.BrazeSession
import ui.info.InfoModel

@RunWith(RobolectricTestRunner::class)
class InfoTapListenerTest {

    private val reserved = InfoModel("Reserved", "Set aside for investments that are being placed.")
    private val inProcess = InfoModel("In process", "Deposits and withdrawals on their way.")
    private val keepAvailable = InfoModel("Keep available", "Cash that automated strategies leave alone.")
    private val money = Money(
        "€ 100.00",
        Reserved("€ 10.00", reserved),
        InProcess("€ 20.00", inProcess),
        KeepAvailable(KeepAvailableArgs("acc-1", Currency(5.0, "EUR")), "€ 5.00", keepAvailable),
    )

    @Test
    fun eachMoneyInfoRowLogsItsTapAndShowsItsOwnInfo() {
        val context: Context = RuntimeEnvironment.getApplication()
        val analytics = OverviewAnalytics(AnalyticsManager(context, object : BrazeSession {}, LocalePreferences(context)))
        val shown = mutableListOf<InfoModel>()
        // The row's info is read from the money state; the model handed in is not shown.
        val tapped = InfoModel("Tapped", "Not shown")

        for (kind in 0..2) {
            // The kinds are taken in order, so the expected lists below pair kind 0 with reserved,
            // 1 with in process and 2 with keep available.
            InfoTapListener(analytics, { shown += it }, money, kind).invoke(tapped)
        }

        assertEquals(listOf(reserved, inProcess, keepAvailable), shown)
        // Only messages ending in _info_tapped are kept, so other events logged under FA do not
        // affect the comparison.
        assertEquals(
            listOf(
                "Event overview_reserved_info_tapped",
                "Event overview_in_process_info_tapped",
                "Event overview_keep_available_info_tapped",
            ),
            ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.endsWith("_info_tapped") },
        )
    }
}
