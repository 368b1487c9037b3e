package notification

import app.account.UserRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.scheduler.SchedulerProvider

class NotificationUseCase(val schedulers: SchedulerProvider, val userRepository: UserRepository)
{
	/**
	 * One shared state; NotificationBannerView reads msLeft from it on every bind.
	 */
	@JvmField val state = CountdownState()
	val disposables = CompositeDisposable()

	/** Sends the verification email again; the action counts down a minute from the request on. */
	fun onActionButtonClicked()
	{
		val timer = ResendCountdownTimer(this)
		disposables.add(userRepository.resendVerificationEmail()
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
			.doOnSubscribe { TimerLifecycleCallback(timer, 0).invoke(it) }
			.subscribe({}, { TimerLifecycleCallback(timer, 1).invoke(it) }))
	}
}
