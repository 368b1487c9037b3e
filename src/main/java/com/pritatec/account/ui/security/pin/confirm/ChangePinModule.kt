package com.pritatec.account.ui.security.pin.confirm

import actions.Action
import app.auth2.UserSession
import app.scheduler.SchedulerProvider
import com.finance.investing.pritatec.core.App
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin declaration of the PIN change's confirm step (started in App.onCreate): [ConfirmPinFragment] asks for its
 * view model with the current and the new PIN as parameters; the schedulers and the user session are App's graph's.
 */
val changePinModule = module {
    viewModel { (currentPinCode: String, newPinCode: String) ->
        val component = (androidContext() as App).appComponent
        ConfirmPinViewModel(component.navigationProvider.get() as SchedulerProvider, Action(25),
            component.viewModelFactory.get() as UserSession, currentPinCode, newPinCode)
    }
}
