package app.events

/** The clicks of one button (try again, ...), each a Unit event. */
typealias ClickEvents = events.ClickStream
