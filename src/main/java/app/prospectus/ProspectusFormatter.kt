/*
 * Holds string resources and a date formatter as ProspectusResources.
 */
package app.prospectus

import account.ui.mapping.DateFormatter
import theme.StringResources

class ProspectusFormatter(
    val strings: StringResources,
    val dateFormatter: DateFormatter,
) : ProspectusResources
