// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): creates bank-link sessions.
package com.pelleza.link

import android.app.Application
import com.pelleza.link.configuration.LinkTokenConfiguration

object Plaid {
    @JvmStatic
    fun create(application: Application, configuration: LinkTokenConfiguration): PlaidHandler =
        PlaidHandler(application, configuration)
}
