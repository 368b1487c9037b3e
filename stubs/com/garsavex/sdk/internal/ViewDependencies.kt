// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the branding and toolbar
// texts its views read, the SDK's defaults until a session sets the ones of its configuration.
package com.garsavex.sdk.internal

object ViewDependencies {
    @JvmStatic
    var branding: Branding = Branding.default

    @JvmStatic
    var toolbarStrings: ToolbarStrings = DefaultToolbarStrings()
}
