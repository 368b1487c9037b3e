package summary

import androidx.preference.Preference

/** androidx.preference's summary provider, under the name its implementer (SharedHelpers) uses. */
typealias SummaryCallback = Preference.SummaryProvider<Preference>
