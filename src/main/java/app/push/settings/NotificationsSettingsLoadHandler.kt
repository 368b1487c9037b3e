/*
 * Lets one Function1 class serve as each callback of the view model's loading chain, with the step
 * fixed per instance by switchCase. Input types differ by step and are cast without checks, so an
 * input of the wrong type throws ClassCastException.
 */
package app.push.settings

import timber.log.Timber
import androidx.databinding.ObservableBoolean
import app.dialog.model.DialogModel
import com.pritatec.push.notifications.network.model.PushNotificationsGroupsResponseDO
import io.realm.internal.p_2

/**
 * Steps of the notification groups loading chain, selected by [switchCase]:
 * 0 - subscribe, 1 - map groups to items, 2 - success, other - error.
 */
class NotificationsSettingsLoadHandler(
    private val owner: NotificationsSettingsViewModel,
    private val switchCase: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when (switchCase) {
        0 -> {
            owner.state.loading.set(true)
        }
        1 -> {
            p1 as PushNotificationsGroupsResponseDO

            // A missing description becomes an empty string, and each row starts enabled and idle,
            // with its switch set from isSubscribed.
            p1.groups.map {
                NotificationsSettingsItem(
                    id = it.key,
                    title = it.title,
                    description = it.description.orEmpty(),
                    checked = ObservableBoolean(it.isSubscribed),
                    loading = ObservableBoolean(),
                    enabled = ObservableBoolean(true)
                )
            }
        }
        2 -> {
            owner.state.error.set(DialogModel.MINIMAL)
            @Suppress("UNCHECKED_CAST")
            owner.state.items.set(p1 as List<NotificationsSettingsItem>)
        }
        else -> {
            p1 as Throwable
            p_2.y(p1, p1, owner.state.error)

            Timber.e(p1, "NotificationsSettingsViewModel load failed")
            // The when needs a value in every branch, so this branch ends with Unit.
            Unit
        }
    }
}
