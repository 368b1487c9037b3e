/*
 * Prospectus state holding sections; hashCode uses only items, and toString prints as Content.
 */
package app.prospectus

data class ProspectusContent(
    val items: ArrayList<ProspectusSection>,
) : ProspectusState() {
    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "Content(items=$items)"
    }
}
