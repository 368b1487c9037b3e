/*
 * Reacts to a tap on one of three money info rows. kind picks the row, and that row's analytics
 * event is logged first; then the row's info is read from state and handed to onSelected. Kinds 0
 * and 1 need their nullable row to be present, and any other kind uses keepAvailable.
 */
package app.overview2

import ui.info.InfoModel
import overview.OverviewAnalytics

// Logs the tapped money info row and passes its info model on
public class InfoTapListener(
   @JvmField public val analytics: OverviewAnalytics,
   @JvmField public val onSelected: Function1<InfoModel, Unit>,
   @JvmField public val state: Money,
   @JvmField public val kind: Int
) : Function1<InfoModel, Unit> {
   public override operator fun invoke(it: InfoModel) {
      when (kind) {
         0 -> {
            analytics.analyticsManager.logEvent(null, "overview_reserved_info_tapped")
            // If reserved is null, the !! throws after the event was already logged, so onSelected
            // is not called.
            val info: InfoModel = state.reserved!!.info
            onSelected.invoke(info)
         }
         1 -> {
            analytics.analyticsManager.logEvent(null, "overview_in_process_info_tapped")
            val info: InfoModel = state.inProcess!!.info
            onSelected.invoke(info)
         }
         else -> {
            analytics.analyticsManager.logEvent(null, "overview_keep_available_info_tapped")
            val info: InfoModel = state.keepAvailable.info
            onSelected.invoke(info)
         }
      }
   }
}
