/*
 * Top row of the details list, showing the total amount.
 */
package Fa

data class HeaderItem(val total: String) : DetailsListItem() {
    override fun toString(): String = "Header(total=$total)"
}
