/*
 * Models a read-only Pritatec strategy row with a one-based priority and a display name. Rows with
 * the same priority and name are equal.
 */
package app.loans

class PritatecPriorityItem(
    val priority: Int,
    val name: String,
) : PriorityItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PritatecPriorityItem) {
            return false
        }
        return priority == other.priority && name == other.name
    }

    override fun hashCode(): Int {
        // Computed as priority * 31 + name hash, which keeps hashing consistent with equals.
        return name.hashCode() + (priority.hashCode() * 31)
    }

    override fun toString(): String {
        return "Pritatec(priority=$priority, name=$name)"
    }
}
