/*
 * Holds one legal row: link, title string resource and underline flag. Equality and hashing cover
 * all three fields, so rows with equal content compare equal.
 */
package app.legal.lambdas

class LegalItem(
    val docLink: String,
   val titleResId: Int,
   val underline: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegalItem) return false
        return titleResId == other.titleResId && docLink == other.docLink && underline == other.underline
    }

    override fun hashCode(): Int {
        // Mixes title, then link, then underline with the multiplier 31.
        val result = (titleResId.hashCode() * 31 + docLink.hashCode()) * 31
        return underline.hashCode() + result
    }

    override fun toString(): String =
        "LegalItem(titleResId=$titleResId, docLink=$docLink, underline=$underline)"
}
