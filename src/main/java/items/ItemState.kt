package items

/** A list row that tells whether it shows; the content state counts as visible while one does. */
interface ItemState {
    val isVisible: Boolean
}
