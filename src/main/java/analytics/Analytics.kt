package analytics

import app.provider2.AnalyticsManager

/**
 * The analytics that the loans, deposit stats, pending-payments and ID-verification screens are handed;
 * [tracker] logs their events.
 */
class Analytics(val tracker: AnalyticsManager)
