package com.pritatec.signup.ui.personal

import app.bootstrap.SessionServices
import app.locale.LocaleProvider
import app.scheduler.SchedulerProvider
import data.remote.AuthRepository
import javax.inject.Provider
import pin.PinKeyboardState
import theme.StringResources

/**
 * The five providers that SignupFragmentInjector hands this screen (in PersonalInfoBinder), under the names
 * PersonalInfoFactory reads them by, in their order.
 */
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.schedulers get() = first as Provider<SchedulerProvider>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.signupRepository get() = second as Provider<SessionServices>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.docsRepository get() = third as Provider<AuthRepository>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.region get() = fourth as Provider<LocaleProvider>
@Suppress("UNCHECKED_CAST")
val PinKeyboardState.theme get() = fifth as Provider<StringResources>

val PersonalInfoBinder.dependencies: PinKeyboardState get() = handler

/** The screen's injected holder of its providers. */
fun PersonalInfoFragment.binder(): PersonalInfoBinder = vmFactory
