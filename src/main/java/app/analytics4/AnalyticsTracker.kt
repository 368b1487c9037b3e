package app.analytics4

import android.os.Bundle
import app.provider2.AnalyticsManager

/**
 * Screen-side analytics: hands events on to the AnalyticsManager, which its callers also reach
 * as logger, eventLogger or tracker.
 */
public class AnalyticsTracker public constructor(
  public val logger: AnalyticsManager,
) {
  public val eventLogger: AnalyticsManager get() = logger

  public val tracker: AnalyticsManager get() = logger

  /** Logged once the user has entered a withdrawal amount, with that amount. */
  public fun trackWithdrawalAmountStarts(amount: String) {
    val params = Bundle()
    params.putString("amount", amount)
    logger.logEvent(params, "withdrawal_amount_starts")
  }
}
