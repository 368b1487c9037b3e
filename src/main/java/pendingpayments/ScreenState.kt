package pendingpayments

import androidx.databinding.ObservableBoolean as g_2
import androidx.databinding.ObservableField as h_2
import app.databinding.fields.NonNullObservableField
import liststate.ItemListState
import app.dialog.model.ItemListStateImpl
import events.EventSubject
import java.util.Date

/**
 * Screen state. Most list behaviour is delegated to contentState.
 */
data class ScreenState(

    val contentState: ItemListStateImpl = ItemListStateImpl(),

    val selectedDate: NonNullObservableField<Date>,

    val response: h_2<Any?> = h_2()
) : ItemListState {

    override fun reloadEvents(): EventSubject {
        return this.contentState.reloadEvents
    }

    /**
     * Returns contentState's date, not selectedDate, so the two fields can hold different dates.
     */
    override fun contentDate(): NonNullObservableField<Date> {
        return this.contentState.date
    }

    override fun hasContent(): Boolean {
        return this.contentState.hasContent()
    }

    /**
     * Comes from contentState, not from this class's own response property.
     */
    override fun contentResponse(): h_2<Any?> {
        return this.contentState.contentResponse()
    }

    override fun retryEvents(): EventSubject {
        return this.contentState.retryEvents
    }

    override fun visibility(): g_2 {
        return this.contentState.visibility
    }

    override fun toString(): String {
        return "State(contentState=" + contentState + ", selectedDate=" + selectedDate + ", response=" + response + ")"
    }

}
