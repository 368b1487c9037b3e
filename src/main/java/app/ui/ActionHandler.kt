/*
 * Wraps six unrelated operations in one single-argument function: the constructor fixes flag,
 * caseId and target, and invoke casts param and target to the types the chosen branch needs before
 * running it. flag means something different in each branch: the loading state of an error view, a
 * no-cache request, whether an error is shown, the argument to loadSurveyAnswers, or forced versus
 * flexible update. A param or target of the wrong type throws ClassCastException.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.suitability.network.model.SuitabilitySurveyDO
import com.pritatec.update.ui.UpdateActivity
import data.DataRepository
import session.calls.SessionTokenRepository as DetailsRepository
import errorhandling.handleError
import app.dialog.model.DialogModel
import logging.Logger
import remote.RequestHelper
import session.SessionRepository
import suitability.survey2.SurveyRepositoryImpl as SuitabilityRepository
import com.pritatec.suitability.network.model.SuitabilitySurvey.Companion.from as toSuitabilitySurvey
import com.pritatec.suitability.network.model.SuitabilitySurveyAnswersDO
import version.UpdateType

// Callback for several screens; caseId selects which one runs.
class ActionHandler(
    private val flag: Boolean,
    private val caseId: Int,
    private val target: Any?
) : Function1<Any?, Any?> {

    /**
     * UI branches return Unit, while branches 1 to 4 return whatever the repository call or
     * mapping produces, so callers must know which caseId they built.
     */
    override fun invoke(param: Any?): Any? {
        when (caseId) {
            0 -> {
                val view = param as GeneralErrorView
                view.bindModel(target as DialogModel)
                view.setLoading(flag)
                return Unit
            }
            1 -> {
                val token = param as String
                val dataSource = (target as SessionRepository).dataSource
                val requestHelper = dataSource.requestHelper
                val url = requestHelper.url()
                // A true flag sends Cache-Control no-cache with the request; a false flag passes
                // null for that argument.
                val cacheControl = if (flag) "no-cache" else null
                val authorization = RequestHelper.authorization(token)
                return requestHelper.execute(dataSource.api.fetch(url, cacheControl, authorization))
            }
            2 -> {
                val error = param as Throwable
                val repository = target as DataRepository
                return repository.errorHandler.handleError(error, showError = flag)
            }
            3 -> {
                val survey = param as SuitabilitySurveyDO
                val repository = target as SuitabilityRepository
                // Each loaded answers value is cast to SuitabilitySurveyAnswersDO and combined
                // with the survey passed in. A value of any other type fails inside map.
                return repository.loadSurveyAnswers(flag).map { answers -> toSuitabilitySurvey(survey, answers as SuitabilitySurveyAnswersDO) }
            }
            4 -> {
                val throwable = param as Throwable
                val repository = target as DetailsRepository
                return repository.globalErrorHandler.handleError(throwable, showError = flag)
            }
            else -> {
                val info = param as AppUpdateInfo
                val updateActivity = target as UpdateActivity
                val availability = info.updateAvailability()
                // An update that the developer has already started counts as available too, so an
                // update in progress still gets an update flow.
                val updateAvailable = availability == UpdateAvailability.UPDATE_AVAILABLE ||
                    availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                // flag picks the mode. With flag true and IMMEDIATE allowed, the result is FORCE;
                // with flag false and FLEXIBLE allowed, it is SUGGEST. For example, an available
                // update with flag true but only FLEXIBLE allowed yields NONE.
                val type = when {
                    updateAvailable && flag &&
                        info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)) -> UpdateType.FORCE
                    updateAvailable && !flag &&
                        info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)) -> UpdateType.SUGGEST
                    else -> UpdateType.NONE
                }
                when (type) {
                    // NONE logs the full info and then throws, so the caller has to handle the
                    // exception when no update can start.
                    UpdateType.NONE -> {
                        Logger.error("Update failed, with AppUpdateInfo: $info")
                        throw IllegalStateException()
                    }
                    UpdateType.FORCE -> {
                        val updateManager = updateActivity.inAppUpdate.appUpdateManager
                        // The two flows use different request codes, which lets the activity's
                        // result handling tell an immediate flow from a flexible one.
                        updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, updateActivity, 5626)
                    }
                    UpdateType.SUGGEST -> {
                        val updateManager = updateActivity.inAppUpdate.appUpdateManager
                        updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, updateActivity, 5627)
                    }
                }
                return Unit
            }
        }
    }
}
