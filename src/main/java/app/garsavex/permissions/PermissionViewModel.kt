package app.garsavex.permissions

import androidx.databinding.ObservableBoolean
import app.scheduler.SchedulerProvider
import app.ui.base.BaseViewModel2
import events.emit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import permissions.PermissionChecker

/**
 * The ID-verification permission screen's state: whether the microphone and the camera are
 * allowed (the screen's rows), and [events], which fires on the main thread once both are.
 */
class PermissionState(
    val audioGranted: ObservableBoolean,
    val cameraGranted: ObservableBoolean,
    val events: Observable<Unit>,
)

/** Checks the two permissions that the verification SDK's video call needs (deposit.DependencyFactory kind 6). */
class PermissionViewModel(
    val permissionChecker: PermissionChecker,
    schedulers: SchedulerProvider,
) : BaseViewModel2() {

    val permissionsGranted: PublishSubject<Unit> = PublishSubject.create()

    val state = PermissionState(ObservableBoolean(), ObservableBoolean(), permissionsGranted.observeOn(schedulers.main()))

    /**
     * Both permissions are rechecked on every call, so revoked permissions are also reflected in
     * state; the event fires on every call while both are granted.
     */
    fun checkPermissions() {
        val audioGranted = permissionChecker.hasPermission(android.Manifest.permission.RECORD_AUDIO)
        val cameraGranted = permissionChecker.hasPermission(android.Manifest.permission.CAMERA)
        state.audioGranted.set(audioGranted)
        state.cameraGranted.set(cameraGranted)
        if (audioGranted && cameraGranted) {
            permissionsGranted.emit(Unit)
        }
    }
}
