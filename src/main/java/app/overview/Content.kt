package app.overview

import app.overview.ManualSuitabilityState
import app.keyevent.InvestComposablesKt
import app.ui.state.BaseState

/**
 * pritatecStrategy may be null and hashes as 0. All three fields take part in equality, so a change
 * in any one yields an unequal Content.
 */
public class Content(public val pritatecStrategy: BaseState?, public val dradaNor: InvestComposablesKt, public val manual: ManualSuitabilityState) : BondDetailRow() {

    override fun equals(other: Any?): Boolean = this === other || (other is Content &&
			pritatecStrategy == other.pritatecStrategy &&
			dradaNor == other.dradaNor &&
			manual == other.manual)

    override fun hashCode(): Int =
		31 * (31 * (pritatecStrategy?.hashCode() ?: 0) + dradaNor.hashCode()) + manual.hashCode()

    override fun toString(): String = "Content(" + "pritatecStrategy=$pritatecStrategy, " + "dradaNor=$dradaNor, " +
			"manual=$manual)"
}
