package app.state

/** A callback that receives the adapter position of the tapped list item. */
typealias ActionCallback = (Int) -> Unit
