package app.ui.state

data class UiEvent(
    override val id: Int,
    val name: String,
    val url: String
) : ViewState() {
    /**
     * Prints as Item(...), not UiEvent(...), which matters when reading logs.
     */
    override fun toString(): String = "Item(id=$id, name=$name, url=$url)"
}
