package app.ui.common

import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.NotificationLevel
import com.pritatec.data.user.model.notifications.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ui.info.InfoModel

@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun aLabelWithInfoShowsTheInfoOnTapAndLosesTheMarkWithout() {
        val context = ContextThemeWrapper(
            Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
        )
        val label = TextView(context)

        InvestUiUtils.setTextWithInfoIcon(label, "Net annual return", InfoModel("Net annual return", "After fees."))
        assertNotNull(label.compoundDrawablesRelative[2])
        label.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("After fees.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        InvestUiUtils.setTextWithInfoIcon(label, "Total", null)
        assertEquals("Total", label.text.toString())
        assertNull(label.compoundDrawablesRelative[2])
        assertFalse(label.isClickable)
    }
}
