/*
 * Identifies a toast by a string id, a random UUID by default. Equality and hashing depend on id
 * alone.
 */
package app.ui

import java.util.UUID

class ToastId(val id: String = UUID.randomUUID().toString()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToastId) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "CustomToast(id=$id)"
}
