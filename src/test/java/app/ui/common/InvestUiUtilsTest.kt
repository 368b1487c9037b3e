package app.ui.common

import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.NotificationLevel
import com.pritatec.data.user.model.notifications.Pages
import org.junit.Assert.assertEquals
import org.junit.Test

class InvestUiUtilsTest {
    private fun notification(id: String, level: NotificationLevel, vararg pages: Pages) =
        NotificationDO(id, level, title = id, description = "", buttons = emptyList(), pages = pages.toList())

    @Test
    fun onlyDangerNotificationsOfThePageBlockTheAmount() {
        val notifications = listOf(
            notification("info", NotificationLevel.entries.first { it != NotificationLevel.DANGER }, Pages.WITHDRAW),
            notification("other-page", NotificationLevel.DANGER, Pages.DEPOSIT),
            notification("aml", NotificationLevel.DANGER, Pages.OVERVIEW, Pages.WITHDRAW),
            notification("aml-2", NotificationLevel.DANGER, Pages.WITHDRAW),
        )

        assertEquals(
            listOf("aml", "aml-2"),
            InvestUiUtils.dangerNotificationItems(notifications, Pages.WITHDRAW).map { it.id },
        )
    }
}
