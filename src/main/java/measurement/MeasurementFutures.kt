/*
 * Exposes MeasurementManager calls as ListenableFuture results for callers that do not use
 * coroutines. Each method starts async in a new CoroutineScope on Dispatchers.Default, runs one
 * manager call there and passes the Deferred to asListenableFuture. The scopes are not tied to any
 * lifecycle or shared job. The five register overloads differ only by parameter type: the
 * DeletionRequest one deletes registrations, and the others register sources or triggers.
 */
package measurement

import android.net.Uri
import android.view.InputEvent

import app.ui.common.asListenableFuture

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import measurementapi.DeletionRequest
import measurementapi.MeasurementManager
import measurementapi.WebSourceRequest
import measurementapi.WebTriggerRequest

/**
 * Measurement [ListenableFuture] methods.
 */
class MeasurementFutures(val mMeasurementManager: MeasurementManager) {
    /**
     * inputEvent may be null and is passed on unchanged.
     */
    fun register(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): ListenableFuture<Unit> =
        asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerSource(attributionSource, inputEvent)
            }
        )

    /**
     * Registers an app trigger from a single Uri.
     */
    fun register(
        trigger: Uri,
    ): ListenableFuture<Unit> =
        asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.registerTrigger(
                    trigger = trigger
                )
            }
        )

    // The request itself is forwarded to the manager.
    fun register(
        deletionRequest: DeletionRequest
    ): ListenableFuture<Unit> =
        asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                // A failure thrown here ends the Deferred with that error.
                mMeasurementManager.deleteRegistrations(
                    deletionRequest = deletionRequest
                )
            }
        )

    // The request itself is forwarded to the manager.
    fun register(
        request: WebSourceRequest
    ): ListenableFuture<Unit> =
        asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                // Registers a web source rather than an app source.
                mMeasurementManager.registerWebSource(
                    request = request
                )
            }
        )

    // The request itself is forwarded to the manager.
    fun register(
        request: WebTriggerRequest
    ): ListenableFuture<Unit> =
        asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                // Registers a web trigger.
                mMeasurementManager.registerWebTrigger(
                    request = request
                )
            }
        )

    /**
     * The future yields the Int status exactly as the manager returns it, with no mapping of
     * values.
     */
    fun getMeasurementApiStatus(): ListenableFuture<Int> =
        asListenableFuture(
            CoroutineScope(Dispatchers.Default).async {
                mMeasurementManager.getMeasurementApiStatus()
            }
        )
}
