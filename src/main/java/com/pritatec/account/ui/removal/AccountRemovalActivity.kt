/*
 * Hosts the account removal screen as Compose content. Through getFlow it exposes the injected
 * Dagger dispatching injector, the one FlowProvider asks for, so it can be handed on for fragment
 * injection.
 */
package com.pritatec.account.ui.removal

import I0.t1_2
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseActivity
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import provider.FlowProvider

internal class AccountRemovalActivity : BaseActivity(null), FlowProvider {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the field injected by Dagger; calling it before injection throws the lateinit
     * exception.
     */
    override fun getFlow() = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Compose starts the composition only once this view is attached to the window by
        // setContentView below.
        val composeView = ComposeView(this@AccountRemovalActivity)
        composeView.apply {
            setViewCompositionStrategy(t1_2.a)
            setContent {
                // The activity itself is passed to the screen.
                AccountRemovalScreen(this@AccountRemovalActivity)
            }
        }
        setContentView(composeView)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
