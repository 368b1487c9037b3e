/*
 * A display item with an id and a value, shown as title and subtitle, with equality and hash over
 * just those two fields.
 */
package app.adapter.diff

class StandardItem(val id : String,val value : String) : StrategyDisplayItem() {

    override fun getTitle() : String {
        return id
    }

    override fun getSubtitle() : String {
        return value
    }

    /**
     * Only another StandardItem can be equal, so an InputItem with the same id and value still
     * counts as different.
     */
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is StandardItem) return false

        if (id != other.id) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode() : Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString() : String {
        return "Standard(id=$id, value=$value)"
    }

}
