/*
 * Wraps one notification as an overview list item whose equality and hash come from that
 * notification alone, so two wrappers of equal notifications compare equal.
 */
package com.pritatec.invest.strategy.ui.overview

import notification.AmlNotification

internal class NotificationItem(
    val notification: AmlNotification
) : StrategyOverviewSpanItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationItem) {
            return false
        }
        if (notification != other.notification) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return notification.hashCode()
    }

    override fun toString(): String {
        return "Item(notification=${notification})"
    }
}
