/*
 * Text pieces and the links that follow them, matched by index.
 */
package app.linkable

data class LinkableString(
    val links: ArrayList<String>,
    val texts: List<String>
)
