package X3

/**
 * The screen's animation timing: [delay] is the length of one list animation in milliseconds
 * (300, as the returns details view model's comment reads it), after which a changed selection
 * is taken as settled.
 */
class b_2(private val millis: Long = 300L) {
    fun delay(): Long = millis
}
