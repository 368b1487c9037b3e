package app.melvito

import app.config.ProductConfigRepository
import app.melvito.main.CallbackRouter
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.product.config.MelviToConfig
import io.reactivex.rxjava3.core.Maybe

/**
 * The smart-cash main screen's view model, built from the injected factory's providers (schedulers, then the
 * product configuration, as the ETF main screen's) and the screen's args. The route is loaded once, when first
 * read: the fresh smart-cash config, or the args' own when the load fails (CallbackRouter id 16); an invested user
 * goes on to the dashboard, any other to the landing, each with the args under that config.
 */
class MelviToViewModel(dependencies: SignupController, val args: MelviToArgs) : BaseViewModel() {
    private val schedulers = dependencies.firstProvider.get() as SchedulerProvider

    private val route = (dependencies.secondProvider.get() as ProductConfigRepository).getConfig()
        .map { it.melviToConfig }
        .onErrorReturn { CallbackRouter(this, 16).apply(it) as MelviToConfig }
        .map { args.copy(config = it) }
        .subscribeOn(schedulers.io()).observeOn(schedulers.main()).cache()

    val toDashboard: Maybe<MelviToArgs> = route.filter { it.config.alreadyInvested }
    val toLanding: Maybe<MelviToArgs> = route.filter { !it.config.alreadyInvested }
}
