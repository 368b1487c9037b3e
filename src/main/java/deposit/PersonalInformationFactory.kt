package deposit

import app.account.UserRepository
import app.scheduler.SchedulerProvider
import dagger.internal.Factory
import javax.inject.Provider
import personalinfo.PersonalInfoViewModel
import retry.RetryDelay

/**
 * The view model factory of the account's personal information screen (ComponentFactory2 builds it with kind 4):
 * each call builds a new [PersonalInfoViewModel] from the user repository and scheduler providers, with a new
 * RetryDelay. A kind no injector builds throws IllegalArgumentException.
 */
class PersonalInformationFactory(
    private val schedulers: Provider<*>,
    private val userRepository: Provider<*>,
    private val kind: Int,
) : Factory<Any> {

    override fun get(): Any = when (kind) {
        4 -> PersonalInfoViewModel(userRepository.get() as UserRepository, RetryDelay(), schedulers.get() as SchedulerProvider)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }
}
