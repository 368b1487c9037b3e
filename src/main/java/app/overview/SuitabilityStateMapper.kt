/*
 * Turns a user's loans suitability flags into UI states for the automated and the manual flow.
 * Each state wraps text read from a string resource into tab args. The strings field must be a
 * StringResources, or the cast in each method throws ClassCastException.
 */
package app.overview

import com.pritatec.data.user.model.UserDO
import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

import app.keyevent.InvestComposablesKt
import app.overview.ManualSuitabilityState
import config.AppConfig
import theme.ResourceStringProvider
import theme.StringResources

public class SuitabilityStateMapper(
    public val strings: ResourceStringProvider,
    public val appConfig: AppConfig,
) : BondDetailsMapper {

    /**
     * There are three outcomes. Filled and dradaNorSuitable gives Suitable, filled but not
     * suitable gives NoneState.INSTANCE, and not filled gives SuitabilityRequired for the
     * automated loans product.
     */
    public fun toSuitabilityState(user: UserDO): InvestComposablesKt {
        val web = if ("production" == "production") 2132018112 else 2132018113
        val url = (strings as StringResources).getString(web)
        return if (user.suitability.loans.filled) {
            if (user.suitability.loans.dradaNorSuitable) {
                Suitable(CustomTabArgs(url))
            } else {
                NoneState.INSTANCE
            }
        } else {
            SuitabilityRequired(
                SuitabilityWebArgs(SuitabilityWebProduct.LOANS_AUTOMATED),
                CustomTabArgs(url),
            )
        }
    }

    /**
     * Only the filled flag matters here. Filled gives ManualSuitable, otherwise the result is
     * ManualSuitabilityRequired for the manual loans product. Both carry the formatted resource
     * text.
     */
    public fun toManualSuitabilityState(formatted: String, user: UserDO): ManualSuitabilityState {
        val description = if ("production" == "production") 2132018114 else 2132018115
        val value = (strings as StringResources).getString(description)
        val format = String.format(value, "%s", formatted)

        return if (user.suitability.loans.filled) {
            ManualSuitable(CustomTabArgs(format))
        } else {
            ManualSuitabilityRequired(
                SuitabilityWebArgs(SuitabilityWebProduct.LOANS_MANUAL),
                CustomTabArgs(format),
            )
        }
    }
}
