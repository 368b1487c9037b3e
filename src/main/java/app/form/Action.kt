/*
 * Holds a titled action with an id, a parameter map and a bottom-line flag, and compares by value
 * so that two actions built from the same data are equal.
 */
package app.form

class Action(
        override val id: String,
        val title: String,
        val params: Map<String, Any>,
        val bottomLine: Boolean) : ObservableModel() {
    /**
     * Mixes the same four fields that equals checks, multiplying the running total by 31 each
     * step, so equal actions always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + bottomLine.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (bottomLine != other.bottomLine) return false
        if (params != other.params) return false
        return true
    }

    override fun toString(): String = "Action(id=$id, title=$title, bottomLine=$bottomLine, params=$params)"
}
