/*
 * A document row with an id, name and link that prints itself as Item(...).
 */
package app.ui.state

data class UiEvent(
    private val id: Int,
    val name: String,
    val url: String
) : ViewState() {
    override fun getId(): Int = id

    override fun toString(): String = "Item(id=$id, name=$name, url=$url)"
}
