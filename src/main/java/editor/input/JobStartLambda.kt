package editor.input

import app.input.keys.AppDispatchers
import app.input.keys.CoroutineScope

internal class JobStartLambda(
    private val scope: CoroutineScope,
    private val holder: JobHolder,
) {
    // Starts a job that is handed the previous one; it is stored only if no other job was stored meanwhile.
    suspend operator fun invoke(): Boolean {
        // Taking the job clears the slot, so the compareAndSet below fails if another start stores
        // a job first.
        val previous = holder.jobRef.getAndSet(null)
        return holder.jobRef.compareAndSet(
            null,
            AppDispatchers.launch(scope, block = JobRestartBlock(previous, holder, null))
        )
    }
}
