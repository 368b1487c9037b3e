/*
 * Represents the manual-flow state used once the loans questionnaire is filled. Its tab args alone
 * decide equality and the hash.
 */
package app.overview

import com.pritatec.web.pages.ui.tabs.CustomTabArgs

import app.overview.ManualSuitabilityState

public class ManualSuitable(public val args: CustomTabArgs) : ManualSuitabilityState() {

    override fun equals(other: Any?): Boolean = this === other || (other is ManualSuitable &&
			args == other.args)

    override fun hashCode(): Int = args.hashCode()

    override fun toString(): String = "Suitable(" + "args=$args)"
}
