/*
 * Shows the landing layout sliding in from the bottom, with the fragment handed to the binding so
 * the layout can refer to it; a PermissionChecker is injected into a field named router.
 */
package com.pritatec.garsavex.ui.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.garsavex.GarsavexLandingBinding
import javax.inject.Inject
import permissions.PermissionChecker

class GarsavexLandingFragment : BaseDialogFragment2(slideDirection = SlideDirection.BOTTOM) {

    @Inject
    lateinit var router: PermissionChecker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return GarsavexLandingBinding.inflate(inflater).apply {
            fragment = this@GarsavexLandingFragment
        }.root
    }
}
