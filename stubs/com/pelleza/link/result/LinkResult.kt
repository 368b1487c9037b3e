// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): how a bank-link session ended.
package com.pelleza.link.result

sealed class LinkResult

/** The user linked an account; the public token is exchanged by the app's server. */
class LinkSuccess(val publicToken: String) : LinkResult()

/** The user left the session: without an error when they closed it, with one when it failed. */
class LinkExit(val error: LinkError?) : LinkResult()

class LinkError(val errorMessage: String)
