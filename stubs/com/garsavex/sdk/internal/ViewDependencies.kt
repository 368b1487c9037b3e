// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the branding its views read,
// the SDK's defaults until a session sets the one of its configuration.
package com.garsavex.sdk.internal

import config.BrandingConfig

object ViewDependencies {
    @JvmStatic
    var branding: Branding = Branding(BrandingConfig(null, null, null))
}
