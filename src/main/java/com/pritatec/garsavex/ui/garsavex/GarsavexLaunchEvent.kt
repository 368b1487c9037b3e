package com.pritatec.garsavex.ui.garsavex

import androidx.core.content.ContextCompat
import com.garsavex.sdk.internal.Im
import com.garsavex.sdk.internal.Ku
import veriffsetup.GarsavexBranding
import veriffsetup.GarsavexConfiguration

/**
 * A verification session to open: the SDK's screen starts with the app's branding and the user's
 * locale, and its result comes back to [GarsavexFragment.onActivityResult] under request code 8283.
 */
class GarsavexLaunchEvent(val args: GarsavexArgs) {

    fun consumeEvent(fragment: GarsavexFragment) {
        val context = fragment.requireContext()
        val branding = GarsavexBranding(ContextCompat.getColor(context, 2131099704), 2131231433, 2131231313)
        val intent = Im.a(fragment.requireActivity(), Ku.a(args.session, GarsavexConfiguration(branding, args.locale)))
        fragment.startActivityForResult(intent, 8283)
    }
}
