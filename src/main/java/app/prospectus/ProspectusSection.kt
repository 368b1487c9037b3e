/*
 * Titled group of prospectus documents; toString labels it ProspectusUiModel.
 */
package app.prospectus

data class ProspectusSection(
    val title: String,
    val docs: List<ProspectusDocument>,
) {
    override fun toString(): String {
        return "ProspectusUiModel(title=$title, docs=$docs)"
    }
}
