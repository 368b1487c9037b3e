// Stand-in for the card tokenisation SDK (renamed SDK; not served here): the name of the HAL link that
// a discovery step follows in a response's _links.
package links

data class LinkLookup(val linkName: String)
