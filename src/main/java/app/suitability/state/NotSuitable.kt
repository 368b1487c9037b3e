/*
 * A BaseState with title and subtitle plus a warning; NotSuitableState aliases it.
 */
package app.suitability.state

import app.ui.state.BaseState

data class NotSuitable(
    override val title: String,
    override val subtitle: String,
    val warning: String
) : BaseState()

typealias NotSuitableState = NotSuitable
