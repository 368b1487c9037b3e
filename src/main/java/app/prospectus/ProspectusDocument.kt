/*
 * Named link to one document; toString prints it as Document.
 */
package app.prospectus

data class ProspectusDocument(
    val name: String,
    val url: String,
) {
    override fun toString(): String {
        return "Document(name=$name, url=$url)"
    }
}
