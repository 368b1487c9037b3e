/*
 * Passes each install-state update it receives to the controller's updateSubject, using the value
 * from installState.c().
 */
package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(val controller: AppUpdateController) : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        controller.updateSubject.c(installState.c())
    }
}
