/*
 * Makes view models by calling the stored function on the stored component, with both exposed as
 * plain Java fields.
 */
package com.pelleza.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] that builds its [ViewModel]s by applying
 * [createFunction] to [paneHostComponent].
 */
public class WorkflowViewModelFactory(
    createFunction: _e,
    paneHostComponent: u3_2,
) : ViewModelProvider.Factory {

    @JvmField
    public val createFunction: (gc_2) -> il = createFunction

    @JvmField
    public val paneHostComponent: gc_2 = paneHostComponent

    /**
     * Ignores modelClass, and the cast to T is unchecked, so a wrong type only fails where the
     * caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return createFunction(paneHostComponent) as T
    }
}
