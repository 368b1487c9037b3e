package details

import app.checkout.CheckoutSessionListener
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel

/**
 * A details bottom sheet known only by its name and its injector (FragmentMembersInjector3 kind 9: the
 * no-dependency view model factory and the analytics manager); it adds nothing to its base sheet.
 */
class DetailsBottomSheetFragment :
    BaseBottomSheetDialogFragment<BaseViewModel, CheckoutSessionListener>(4, false, true)
