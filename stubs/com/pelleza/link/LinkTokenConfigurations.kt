// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): builds a link token configuration.
package com.pelleza.link

import com.pelleza.link.configuration.LinkTokenConfiguration

fun linkTokenConfiguration(block: LinkTokenConfiguration.Builder.() -> Unit): LinkTokenConfiguration =
    LinkTokenConfiguration.Builder().apply(block).build()
