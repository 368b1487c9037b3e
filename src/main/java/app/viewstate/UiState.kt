/*
 * Pairs a success event stream with a bindable loading flag, false by default.
 */
package app.viewstate

import androidx.databinding.ObservableBoolean
import events.EventSubject

data class State(val toSuccess: EventSubject<Any>, val loading: ObservableBoolean = ObservableBoolean())
