/*
 * Represents the automated-flow state used when the questionnaire is filled and the user is
 * dradaNorSuitable. Its tab args alone decide equality and the hash.
 */
package app.overview

import com.pritatec.web.pages.ui.tabs.CustomTabArgs

import app.keyevent.InvestComposablesKt

public class Suitable(public val args: CustomTabArgs) : InvestComposablesKt() {

    override fun equals(other: Any?): Boolean = this === other || (other is Suitable &&
			args == other.args)

    override fun hashCode(): Int = args.hashCode()

    override fun toString(): String = "Suitable(" + "args=$args)"
}
