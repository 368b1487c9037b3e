package common

import app.ui.common.toPortfolioProgressModel as progressModel
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressStyle
import com.pritatec.data.invest.model.StrategyPortfolioDO
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.Pages
import notification.AmlNotification
import notification.EmailButton
import notification.UrlButton

/** True for an amount other than zero. */
fun hasAmount(amount: Double): Boolean = amount.isNotZero()

/** True for a zero amount. */
fun isEmptyAmount(amount: Double): Boolean = amount.isZero()

/** The portfolio's progress in the brand style. */
fun StrategyPortfolioDO.toPortfolioProgressModel(): StrategyProgressModel = progressModel(StrategyProgressStyle.BRAND)

/** The portfolio's progress in the given style. */
fun StrategyPortfolioDO.toPortfolioProgressModelBranded(style: StrategyProgressStyle): StrategyProgressModel = progressModel(style)

/** The notifications shown on [page], as the AML banner shows them. */
fun filterByPage(notifications: List<NotificationDO>, page: Pages): List<AmlNotification> =
    notifications.filter { page in it.pages }.map { it.toAmlNotification() }

/**
 * The AML banner of a notification: expanded, its first button with a URL as the link button and
 * its first button with an e-mail address as the e-mail button.
 */
fun NotificationDO.toAmlNotification(): AmlNotification {
    val link = buttons.firstOrNull { it.url != null }
    val mail = buttons.firstOrNull { it.email != null }
    return AmlNotification(
        id, title, description,
        link?.let { UrlButton(it.text ?: "", it.url!!, it.action) },
        mail?.let { EmailButton(it.text ?: "", it.email!!) },
        dismissable, true, true, null
    )
}
