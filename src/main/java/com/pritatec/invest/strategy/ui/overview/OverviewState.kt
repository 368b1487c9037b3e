/*
 * Screen state for the strategy overview. It implements InfoDialogViewState by forwarding every
 * interface call to one ItemListStateImpl. It adds observable fields for status, title, profit
 * graph visibility, notifications and the menu, plus the toInvestScreen subject. equals and
 * hashCode use the same seven fields.
 */
package com.pritatec.invest.strategy.ui.overview

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import io.reactivex.rxjava3.subjects.PublishSubject
import app.databinding.fields.NonNullObservableField
import app.dialog.model.InfoDialogViewState
import app.dialog.model.ItemListStateImpl

class OverviewState(
    val status: NonNullObservableField<out Boolean?>,
    val title: NonNullObservableField<out CharSequence?>,
    val toInvestScreen: PublishSubject<*>
) : InfoDialogViewState {

    /**
     * Backs every InfoDialogViewState override below and the graph alias, so model, state,
     * visibility and dialog state all come from this one object.
     */
    val contentState = ItemListStateImpl()
    /** The list state under the name the profit graph reads: the graph retries on the overview's try-again clicks. */
    val graph: ItemListStateImpl get() = contentState
    val profitGraphVisible = ObservableBoolean()
    val notifications = ObservableArrayList<Any>()
    val menu = NonNullObservableField(MenuModel.EMPTY)

    /**
     * Each override delegates unchanged, so whatever contentState holds is what dialog and list
     * bindings see.
     */
    override fun getModel() = contentState.getModel()
    override fun getState() = contentState.getState()
    override fun isVisible() = contentState.isVisible()
    override fun getObservableState() = contentState.getObservableState()
    override fun getDialogState() = contentState.getDialogState()
    override fun getBindingData() = contentState.getBindingData()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverviewState) return false

        return contentState == other.contentState && status == other.status &&
                profitGraphVisible == other.profitGraphVisible && notifications == other.notifications &&
                title == other.title && menu == other.menu && toInvestScreen == other.toInvestScreen
    }

    /**
     * Must stay in step with equals: the same seven fields feed the 31-multiplier hash, so a field
     * added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = contentState.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + profitGraphVisible.hashCode()
        result = 31 * result + notifications.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + menu.hashCode()
        result = 31 * result + toInvestScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(contentState=$contentState, status=$status, profitGraphVisible=$profitGraphVisible, " +
                "notifications=$notifications, title=$title, menu=$menu, toInvestScreen=$toInvestScreen)"
    }
}
