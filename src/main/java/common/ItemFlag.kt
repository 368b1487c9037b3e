package common

/** A list item that carries a fixed flag (the overview's full-span placeholder always sets it). */
interface ItemFlag {
    fun isSet(): Boolean
}
