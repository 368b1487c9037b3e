/*
 * Holds a text label as an id and a name, compared and hashed by both.
 */
package app.form

class StringLabel(
        override val id: String,
        val name: String
) : ObservableModel() {

    /**
     * For id "a" and name "b": 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int =
            id.hashCode() * 31 + name.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringLabel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun toString(): String = "StringLabel(id=$id, name=$name)"
}
