package com.pritatec.invest.strategy.ui.creation

import android.os.Parcelable
import com.pritatec.data.invest.model.StrategyConfig
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationDO
import kotlinx.parcelize.Parcelize

/**
 * What the strategy creation screen needs: the account, the strategy config of its currency (the
 * target range the amount must fall in), the user, and the notifications whose danger items the
 * screen shows as its AML disclosure.
 */
@Parcelize
data class StrategyCreationArgs(
    val config: StrategyConfig.Pritatec,
    val accountId: String,
    val user: UserDO,
    val notifications: List<NotificationDO>,
) : Parcelable {

    /** The currency the target amount is entered and formatted in. */
    fun getCurrencySign(): String = config.targetMin.currency

    fun getMinTarget(): Double = config.targetMin.amount

    fun getMaxTarget(): Double = config.targetMax.amount

    companion object {
        fun create(config: StrategyConfig.Pritatec, accountId: String, user: UserDO, notifications: List<NotificationDO>) =
            StrategyCreationArgs(config, accountId, user, notifications)
    }
}
