/*
 * A display item with an id, a value and a parent id, showing the id as title and the value as
 * subtitle, while equality compares all three fields.
 */
package app.adapter.diff

class InputItem(val id : String,val value : String,val parentId : String) : StrategyDisplayItem() {
    override fun getTitle() : String {
        return id
    }

    override fun getSubtitle() : String {
        return value
    }

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is InputItem) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (parentId != other.parentId) return false

        return true
    }

    /**
     * Combines the three field hashes with the usual 31 multiplier over the same fields equals
     * compares, so equal items always hash alike.
     */
    override fun hashCode() : Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + parentId.hashCode()
        return result
    }

    override fun toString() : String {
        return "Input(id=$id, value=$value, parentId=$parentId)"
    }

}
