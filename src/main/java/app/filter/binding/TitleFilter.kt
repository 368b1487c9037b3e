/*
 * A heading row in the filter list carrying its display text.
 */
package app.filter.binding

data class TitleFilter(val value: String) : BaseFilter() {
    override fun toString(): String = "Title(value=$value)"
}
