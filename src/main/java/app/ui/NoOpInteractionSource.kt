/*
 * Mutable interaction source that drops everything; interactions is an empty flow on every read.
 */
package app.ui

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoOpInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction>
        get() = emptyFlow()

    /**
     * Reports success though the interaction is neither stored nor delivered.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true

    override suspend fun emit(interaction: Interaction) = Unit
}
