/*
 * Holds one country row of the details list: its name, amount, code and underline flag.
 */
package Fa

data class CountryItem(val name: String, val amount: String, val code: String, val underlineVisible: Boolean) : DetailsListItem() {
    override fun toString(): String =
        "Country(name=$name, amount=$amount, code=$code, underlineVisible=$underlineVisible)"
}
