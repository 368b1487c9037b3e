package garsavex.request

/** What the card tokenisation service is asked to turn into a session: a whole card, or only its CVC. */
sealed interface SessionRequest
