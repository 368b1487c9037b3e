/*
 * Declares a suspending Node handler that maps Coordinates and an ImageShape to any result.
 */
package app.action

import app.image.ImageShape
import layout.Coordinates
import layout.Node

interface SuspendActionHandler : Node {

    suspend fun handle(amount: Coordinates, state: ImageShape): Any?
}
