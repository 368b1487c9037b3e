/*
 * Labeled item whose label returns name; toString prints name and its ChangeLoansPriorityArgs
 * under the ChangePriority tag.
 */
package app.strategy.nav

import com.pritatec.loans.ui.priority.ChangeLoansPriorityArgs

data class ChangePriorityDestination(val name: String, val args: ChangeLoansPriorityArgs) : LabeledItem() {
    override val label
        get() = name

    override fun toString(): String = "ChangePriority(name=$name, args=$args)"
}
