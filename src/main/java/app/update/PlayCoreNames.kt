package app.update

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

// Play in-app update members under the renamed names that this package calls; each hands on to
// the Play library.

/** AppUpdateManager.registerListener. */
fun AppUpdateManager.d(listener: InstallStateUpdatedListener) = registerListener(listener)

/** InstallState.installStatus. */
fun InstallState.c(): Int = installStatus()
