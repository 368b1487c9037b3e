/*
 * Runs an in-app update screen. A flag in the launching intent decides whether the update is
 * forced; only an optional update shows this activity's own dialog, and both kinds start the
 * update flow at once. The update info comes from a Single built on the controller's update
 * manager. On success the controller starts the update with this activity; on error the activity
 * finishes. Results come back through onActivityResult, where they are tracked or close the
 * screen.
 */
package com.pritatec.update.ui

import app.analytics4.AnalyticsTracker as UpdateAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseActivity
import com.pritatec.R
import app.update.AppUpdateController
import app.update.AppUpdateChecker as AppUpdateInfoSource
import io.reactivex.rxjava3.core.Single
import app.update.ui.UpdateActivityBinding
import javax.inject.Inject

class UpdateActivity : BaseActivity(null) {

    @Inject
    lateinit var analytics: UpdateAnalytics

    @Inject
    lateinit var inAppUpdate: AppUpdateController

    /**
     * With no extras at all, requireNotNull throws; getBoolean gives false for a missing key.
     */
    val isForce: Boolean
        get() = requireNotNull(intent.extras?.getBoolean(KEY_FORCE))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isForce) {
            showUpdateDialog()
        }

        startInAppUpdate(isForce, ::finish)
    }

    fun showUpdateDialog() {
        DataBindingUtil.setContentView<UpdateActivityBinding>(this, R.layout.update_activity).apply {
            activity = this@UpdateActivity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK only records the tap with the force flag, and RESULT_CANCELED closes the
        // activity.
        if (requestCode == FORCE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    analytics.tracker.track(
                        bundleOf(
                            "force" to isForce
                        ),
                        "update_now_tap"
                    )
                }
                Activity.RESULT_CANCELED -> {
                    finish()
                }
            }
        }

        // The code one above FORCE_REQUEST_CODE closes the activity only on success.
        if (requestCode == FORCE_REQUEST_CODE + 1 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    fun startInAppUpdate(force: Boolean, onFailure: () -> Unit) {
        val appUpdateManager = inAppUpdate.appUpdateManager
        val disposable = Single.unsafeCreate(AppUpdateInfoSource(appUpdateManager))
            .doOnSuccess { info -> inAppUpdate.startUpdate(info, force, this) }
            .subscribe({ }, { onFailure() })
        addDisposable(disposable)
    }

    private companion object {

        const val FORCE_REQUEST_CODE = 5626

        const val KEY_FORCE = "KEY_FORCE"
    }
}
