/*
 * One language row; the adapter reports key when it is tapped.
 */
package language

data class LanguageModel(
	val key: String,
	val name: String,
	val selected: Boolean
)
