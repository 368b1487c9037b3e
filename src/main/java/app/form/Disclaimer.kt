/*
 * Holds a disclaimer as an id and a name, and compares and hashes it by both.
 */
package app.form

class Disclaimer(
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
        if (other !is Disclaimer) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun toString(): String = "Disclaimer(id=$id, name=$name)"

}
