// Stand-in for the card tokenisation SDK (renamed SDK; not served here): the HAL links of a card
// session response, the session's own link and the curies that name its relations.
package session

data class Curie(val href: String, val name: String, val templated: Boolean)

data class SessionLink(val href: String)

class SessionLinks(val session: SessionLink, val curies: Array<Curie>)

data class SessionResponse(val links: SessionLinks)
