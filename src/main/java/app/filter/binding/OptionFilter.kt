/*
 * A filter row of selectable variants for one type; each variant's observable flag marks it as
 * chosen.
 */
package app.filter.binding

import com.pritatec.data.invest.model.LCAdvancedFilterType

data class OptionFilter(
    val type: LCAdvancedFilterType,
    val variants: Set<EvlaRexVariant>,
    val underline: Boolean
) : BaseFilter() {
    override fun toString(): String = "Option(type=$type, variants=$variants, underline=$underline)"
}
