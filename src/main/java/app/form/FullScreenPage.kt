/*
 * Holds a full-screen page of title, subtitle and image resource keyed by id, compared and hashed
 * by all four fields.
 */
package app.form

class FullScreenPage(
        override val id: String,
        val title: String,
        val subtitle: String,
        val imageRes: Int
) : ObservableModel() {

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        // imageRes is an Int that hashes to itself, so an imageRes of 5 adds exactly 5 to 31 times
        // the running total.
        result = 31 * result + imageRes.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullScreenPage) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageRes != other.imageRes) return false
        return true
    }

    override fun toString(): String =
            "FullScreenPage(id=$id, title=$title, subtitle=$subtitle, imageRes=$imageRes)"
}
