package app.dashboard.mapping

/** What the Smart Cash dashboard shows: loading, its content, or an error with a retry. */
sealed class MelviToState

/** The dashboard before its first data arrives. */
object MelviToLoading : MelviToState() {
	override fun toString(): String = "Loading"
}
