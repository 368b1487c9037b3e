// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): the link token that opens a bank-link session.
package com.pelleza.link.configuration

class LinkTokenConfiguration(val token: String) {

    class Builder {
        var token: String? = null

        fun build(): LinkTokenConfiguration =
            LinkTokenConfiguration(requireNotNull(token) { "A link token is required" })
    }
}
