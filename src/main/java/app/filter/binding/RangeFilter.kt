/*
 * Wraps an EvlaRexRange whose from/to text buildLenderFilter reads back as bounds.
 */
package app.filter.binding

data class RangeFilter(
    val range: EvlaRexRange,
    val underline: Boolean
) : BaseFilter() {
    override fun toString(): String = "Range(range=$range, underline=$underline)"
}
