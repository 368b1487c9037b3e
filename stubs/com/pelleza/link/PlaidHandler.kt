// Stand-in for the bank-link SDK (renamed package com.pelleza; not served here): a bank-link session ready to be opened.
package com.pelleza.link

import android.app.Application
import com.pelleza.link.configuration.LinkTokenConfiguration

class PlaidHandler internal constructor(
    internal val application: Application,
    internal val configuration: LinkTokenConfiguration,
)
