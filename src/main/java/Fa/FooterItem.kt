/*
 * Last row of the details list, carrying the updates URL.
 */
package Fa

data class FooterItem(val url: String) : DetailsListItem() {
    override fun toString(): String = "Footer(url=$url)"
}
