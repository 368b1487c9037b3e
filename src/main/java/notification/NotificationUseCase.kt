package notification

import app.account.UserRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.scheduler.SchedulerProvider

class NotificationUseCase(val schedulers: SchedulerProvider, val userRepository: UserRepository)
{
	/**
	 * One shared state; NotificationBannerView reads msLeft from it on every bind.
	 */
	val state = CountdownState()
	val disposables = CompositeDisposable()
}
