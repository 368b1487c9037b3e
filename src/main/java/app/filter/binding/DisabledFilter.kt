/*
 * A filter row with one fixed option; buildLenderFilter reads its value as that type's selection.
 */
package app.filter.binding

import com.pritatec.data.invest.model.LCAdvancedFilterType

data class DisabledFilter(
    val type: LCAdvancedFilterType,
    val variant: EvlaRexVariant,
    val underline: Boolean
) : BaseFilter() {
    override fun toString(): String = "Disabled(type=$type, variant=$variant, underline=$underline)"
}
