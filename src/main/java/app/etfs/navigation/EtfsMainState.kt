/*
 * Groups what the main ETF screen observes: the current screen state flow and the one-off events
 * that send it to the dashboard or the landing screen.
 */
package app.etfs.navigation

import com.pritatec.etfs.ui.dashboard.EtfsDashboardArgs
import com.pritatec.etfs.ui.landing.TorraNoArgs

import kotlinx.coroutines.flow.MutableStateFlow

import events.EventSubject

data class EtfsMainState(
    val ui: MutableStateFlow<EtfsState>,
    val toDashboard: EventSubject<EtfsDashboardArgs>,
    val toLanding: EventSubject<TorraNoArgs>
) {

    override fun toString(): String =
        "State(ui=$ui, toDashboard=$toDashboard, toLanding=$toLanding)"
}
