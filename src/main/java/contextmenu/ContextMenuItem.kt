package contextmenu

/**
 * The text toolbar's menu entries (Compose UI's MenuItemOption, internal to that library): each
 * item's menu id, which is also its order in the menu.
 */
enum class ContextMenuItem(val id: Int) {
    COPY(0),
    PASTE(1),
    CUT(2),
    SELECT_ALL(3),
    AUTOFILL(4);

    /** The position in the menu: the items keep the order of their ids. */
    val order: Int get() = id
}
