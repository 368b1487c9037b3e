/*
 * Sends one back press to an owner whose type depends on a kind fixed at construction, and
 * handleOnBackPressed casts the stored owner back to that type. Kinds 0 and 1 call tryConfirm on
 * the activity's backButtonHandler and show a toast when it returns true. Kind 2 passes this
 * callback to a stored lambda, kind 3 pops a NavController, kind 4 navigates up from a fragment,
 * and any other kind calls navigateBack2.
 */
package app.pin.login

import androidx.navigation.fragment.findNavController
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import com.pritatec.dynamic.forms.ui.WelnoNoFragment
import com.pritatec.login.auth.ui.pincode.login.PinCodeLoginActivity
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import com.pritatec.residence.ui.tax.ResidenceTaxFragment
import app.popup.PopupHelper

// Back press callback shared by several screens; kind selects the owner's handling.
public class PinCodeBackHandler : OnBackPressedCallback
{
    private val kind: Int
    private val owner: Any

    // Kind and owner must match, or the cast in handleOnBackPressed throws ClassCastException;
    // this constructor starts the callback enabled.
    constructor(owner: Any, kind: Int) : super(true)
    {
        this.kind = kind
        this.owner = owner
    }
    // Starts disabled, so this callback receives no back presses until isEnabled is set to true.
    constructor(owner: NavController) : super(false)
    {
        this.kind = 3
        this.owner = owner
    }
    constructor(owner: (OnBackPressedCallback) -> Unit) : super(true)
    {
        this.kind = 2
        this.owner = owner
    }
    public final override fun handleOnBackPressed()
    {
        when(this.kind)
        {
            4 -> (this.owner as ResidenceTaxFragment).findNavController().navigateUp()
            3 -> (this.owner as NavController).popBackStack()
            1 ->
            {
                val e: TutorialActivity = this.owner as TutorialActivity
                if(e.backButtonHandler.tryConfirm())
                {
                    PopupHelper.showToastInActivity(0, e)
                }
            }
            // Passing this lets the lambda disable or remove its own callback.
            2 ->
            {
                @Suppress("UNCHECKED_CAST")
                (this.owner as (OnBackPressedCallback) -> Unit)(this)
            }
            0 ->
            {
                val e: PinCodeLoginActivity = this.owner as PinCodeLoginActivity
                if(e.backButtonHandler.tryConfirm())
                {
                    PopupHelper.showToastInActivity(0, e)
                }
            }
            else -> (this.owner as WelnoNoFragment).navigateBack2()
        }
    }
}
