/*
 * Records what the user did with notices. Dismissed ids go to a string set in key-value storage
 * and to a change relay. Dismiss, collapse, open and undismiss instead write a flag through
 * markNoti, which runs on the io scheduler and is observed on the main thread. Each of those
 * subscriptions is kept through addDisposable.
 */
package notification

import app.account.DeviceIdStore
import app.account.NotificationStateStore
import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import app.scheduler.SchedulerProvider

class NotificationInteractor(
	private val schedulers: SchedulerProvider,
	private val userManager: DeviceIdStore,
	private val notificationStateManager: NotificationStateStore
) : BaseViewModel()
{
	fun addDismissedId(identifier: String)
	{
		// Copies the stored ids into a new mutable set, so a missing set starts empty and an id
		// that is already stored is not added twice.
		val set = (userManager.keyValueStorage.getStringSet("KEY_DISMISSED_IDS", emptySet())?.toList() ?: emptyList()).toMutableSet()
		set.add(identifier)
		userManager.keyValueStorage.putStringSet("KEY_DISMISSED_IDS", set)
		userManager.changeRelay.update(set.toList())
	}

	fun dismissNotification(notification: ParcelableItem)
	{
		val id = notification.id
		addDisposable(
			Completable.fromAction { notificationStateManager.markNoti(id, true) }
				.subscribeOn(schedulers.ioScheduler())
				.observeOn(schedulers.mainThreadScheduler()).subscribe()
		)
	}

	/** The smart-cash dashboard's collapse: the notice is stored collapsed, as dismissNotification stores it. */
	fun collapseNotification(notification: ParcelableItem) = dismissNotification(notification)

	/** The smart-cash dashboard's tap on a notice, by its id: it is stored expanded again. */
	fun openNotification(identifier: String)
	{
		addDisposable(
			Completable.fromAction { notificationStateManager.markNoti(identifier, false) }
				.subscribeOn(schedulers.ioScheduler())
				.observeOn(schedulers.mainThreadScheduler()).subscribe()
		)
	}

	fun undismissNotification(notification: ParcelableItem)
	{
		val id = notification.id
		addDisposable(
			Completable.fromAction { notificationStateManager.markNoti(id, false) }
				.subscribeOn(schedulers.ioScheduler())
				.observeOn(schedulers.mainThreadScheduler()).subscribe()
		)
	}
}
