package editor.input

import platform.TextInputSessions

/** Suspend block that runs the text input session for [state]; it never returns normally. */
internal class InputSessionLambda(
    private val state: ValueHolder,
    private val owner: InputOwner,
) {

    /**
     * Returns Nothing, so the session ends only by an exception such as coroutine cancellation.
     */
    suspend operator fun invoke(): Nothing =
        TextInputSessions.runSession(state, owner)
}
