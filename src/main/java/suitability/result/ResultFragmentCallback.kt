/*
 * Runs one of two callbacks for the suitability result screen, chosen by kind. Kind 0 builds the
 * screen's view model from the fragment's arguments and the factory's three providers. Any other
 * kind opens a dialog of info items.
 */
package suitability.result

import app.account.UserRepository
import app.scheduler.SchedulerProvider
import com.pritatec.suitability.ui.result.SuitabilityResultArgs
import com.pritatec.suitability.ui.result.SuitabilityResultFragment
import com.pritatec.suitability.ui.result.SuitabilityResultFragmentArgs
import common.show
import app.braze.bridge.InfoModelsFragment as InfoModelsDialog
import retry.RetryDelay
import ui.info.InfoModel

class ResultFragmentCallback(val fragment: SuitabilityResultFragment, val kind: Int) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val args: SuitabilityResultArgs = (p1 as SuitabilityResultFragmentArgs).args
                (
                    fragment.viewModelFactory
                    ).dependencies.let {
                    // The three providers are read fresh on each call, and each result is cast to
                    // the type the view model expects; a wrong type throws ClassCastException.
                    val schedulers = it.firstProvider.get() as SchedulerProvider
                    val userRepository = it.secondProvider.get() as UserRepository
                    val mapper = it.thirdProvider.get() as DelegateOwner
                    SuitabilityResultViewModel(schedulers, userRepository, mapper, RetryDelay(), args)
                }
            }
            else -> {
                val infoModels = p1 as List<*>
                // Items that are not InfoModel are dropped; an argument that is not a List throws
                // ClassCastException.
                val dialog = InfoModelsDialog.action.createWithItems(infoModels.filterIsInstance<InfoModel>())
                dialog.show(fragment.childFragmentManager)
                // The dialog branch returns Unit, since the call's type needs a non-null result.
                Unit
            }
        }
    }

}
