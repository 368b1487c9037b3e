/*
 * Represents the manual-flow state used when the loans questionnaire is not yet filled. It pairs
 * the web form args with the tab args, and both decide equality, hashed as the first × 31 + the
 * second.
 */
package app.overview

import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

import app.overview.ManualSuitabilityState

public class ManualSuitabilityRequired(public val suitabilityWebArgs: SuitabilityWebArgs, public val createArgs: CustomTabArgs) : ManualSuitabilityState() {

    override fun equals(other: Any?): Boolean = this === other || (other is ManualSuitabilityRequired &&
			suitabilityWebArgs == other.suitabilityWebArgs &&
			createArgs == other.createArgs)

    override fun hashCode(): Int = suitabilityWebArgs.hashCode() * 31 + createArgs.hashCode()

    override fun toString(): String = "SuitabilityRequired(" + "suitabilityWebArgs=$suitabilityWebArgs, " + "createArgs=$createArgs)"
}
