/*
 * Runs the startup screen: it fetches remote config, subscribes to global error and session
 * streams, and picks the next route by setting one trigger. An update check and the saved login
 * type choose between the update, PIN and tutorial routes, a remote flag can add the kill-switch
 * route, and an error passed in the launching intent is shown as a popup. All trigger
 * subscriptions are made last and are released with the activity.
 */
package com.pritatec.login.auth.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.auth2.LoginType
import app.ui.base.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.pritatec.login.R
import app.callbacks2.FlowProvider
import error.ErrorModel
import injection.DispatchingAndroidInjector as FragmentInjector
import javax.inject.Inject
import logging.JavaLog
import app.popup.PopupButton
import app.popup.PopupHelper
import version.UpdateType
import app.welcome.WelcomeViewModel
import app.welcome.WelcomeNavigationAction
import app.remoteconfig.RemoteConfigSource

class WelcomeActivity : BaseActivity(null), FlowProvider {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: FragmentInjector

    val viewModel: WelcomeViewModel by viewModels { vmProviderFactory }

    override fun getFlow(): FragmentInjector = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and edge-to-edge are applied before super.onCreate so they take effect before any
        // window content is created.
        setTheme(R.style.AppTheme_Splash)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        (viewModel.remoteConfig as RemoteConfigSource).run {
            try {
                // Only a throttled fetch is caught, and it is logged without stopping startup.
                remoteConfig.fetch()!!
            } catch (e: FirebaseRemoteConfigFetchThrottledException) {
                JavaLog.IOE.log(e)
            }
        }
        viewModel.globalTriggers.run {
            // Errors are received on the IO scheduler and handled on the main thread, and the view
            // model keeps the disposable.
            errorTrigger
                .subscribeOn(viewModel.schedulers.ioScheduler())
                .observeOn(viewModel.schedulers.mainThreadScheduler())
                .subscribe { viewModel.onErrorTriggered(it) }
                .also(viewModel::addDisposable)
        }
        with(viewModel) {
            when (updateConfig.checkUpdate()) {
                UpdateType.SUGGEST -> {
                    // A suggested update is dismissed unless its state is one of these
                    val status = inAppUpdate.updateSubject.value ?: 0
                    if (status != 1 && status != 2 && status != 11 && status != 3 && status != 4) {
                        updateTrigger.setValue(false)
                    }
                }
                else -> {
                }
            }
            val loginType = session.loginType
            // FORCE sets updateTrigger to true; any other result routes by login type, so PIN or
            // BIOMETRY users get pinUserTrigger and all others get tutorialTrigger, even after a
            // dismissed suggestion.
            when (updateConfig.checkUpdate()) {
                UpdateType.FORCE -> updateTrigger.setValue(true)
                else -> when (loginType) {
                    LoginType.PIN,
                    LoginType.BIOMETRY -> pinUserTrigger.setValue(Unit)
                    else -> tutorialTrigger.setValue(Unit)
                }
            }
        }
        viewModel.globalTriggers.sessionTrigger
            .subscribeOn(viewModel.schedulers.ioScheduler())
            .observeOn(viewModel.schedulers.mainThreadScheduler())
            .subscribe { viewModel.onSessionTriggered(it) }
            .also(viewModel::addDisposable)
        // When the kill_switch_enabled flag is true, suicideTrigger is set in addition to the
        // route chosen above.
        if (viewModel.suicideConfig.remoteConfig.getBoolean("kill_switch_enabled")) {
            viewModel.suicideTrigger.setValue(Unit)
        }
        intent.getParcelableExtra<ErrorModel>("KEY_SHOW_ERROR_ON_START")?.run {
            PopupHelper.showPopup(
                context = this@WelcomeActivity,
                title = getString(R.string.TechnicalErrorOccurred),
                message = message.takeIf { it.isNotEmpty() } ?: getString(R.string.default_error),
                firstButton = PopupButton(getString(R.string.OK)) {},
                null
            )
        }

        viewModel.triggerState.run {
            // Each trigger gets its own WelcomeNavigationAction selector, and each subscription is
            // disposed when the activity is destroyed.
            updateTrigger.optionalFlowable.subscribe { WelcomeNavigationAction(this@WelcomeActivity, 2)(it) }.disposeOnDestroy()
            tutorialTrigger.optionalFlowable.subscribe { WelcomeNavigationAction(this@WelcomeActivity, 1)(it) }.disposeOnDestroy()
            pinUserTrigger.optionalFlowable.subscribe { WelcomeNavigationAction(this@WelcomeActivity, 0)(it) }.disposeOnDestroy()
            suicideTrigger.optionalFlowable.subscribe { WelcomeNavigationAction(this@WelcomeActivity, 3)(it) }.disposeOnDestroy()
        }
    }
}
