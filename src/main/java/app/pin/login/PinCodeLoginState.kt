/*
 * Holds the pin login screen's state: the keyboard state and five trigger subjects passed in, plus
 * its own loading flag, error dialog field and try-again subject. The error field also serves as
 * the ModelProvider model. equals, hashCode and toString cover all nine properties.
 */
package app.pin.login

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField
import keyboard.PinKeyboardState
import app.dialog.model.DialogModel
import app.dialog.model.ModelProvider
import events.ActionSubject
import events.EventSubject
import com.pritatec.data.common.model.ErrorDO
import error.ErrorModel

/**
 * This is a plain class, so equals, hashCode and toString are written out by hand; any new
 * property must be added to all three.
 */
public class PinCodeLoginState(
    val pinKeyboard: PinKeyboardState,
    val loginSuccessTrigger: ActionSubject,
    val loginFailedTrigger: EventSubject<ErrorDO>,
    val generalErrorTrigger: EventSubject<ErrorModel>,
    val forceLogoutTrigger: ActionSubject,
    val forceUpdateTrigger: ActionSubject,
) : ModelProvider
{
    // Starts false. The default kind of PinCodeLoginStep sets it to true, and kinds 3 and 4 set it
    // back to false.
    public final val loading: ObservableBoolean = ObservableBoolean(false)
    // Starts as DialogModel.MINIMAL, the same value PinCodeLoginStep kind 3 restores after loading
    // a challenge.
    public final val error: NonNullObservableField<DialogModel> = NonNullObservableField(DialogModel.MINIMAL)
    // A PublishSubject sends each click only to observers subscribed at that moment; earlier
    // clicks are not replayed.
    public final val tryAgainClicks: EventSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /** The try-again clicks, under the name the view model's retry reads them by. */
    public val retryRequests: EventSubject<Unit> get() = tryAgainClicks
    // Returns the error field itself, so any later set on error is seen by whoever holds the
    // model.
    public override fun getModel(): NonNullObservableField<DialogModel> = error
    public override fun toString(): String
    {
        return "State(pinKeyboard=${pinKeyboard}, loading=${loading}, error=${error}, tryAgainClicks=${tryAgainClicks}, loginSuccessTrigger=${loginSuccessTrigger}, loginFailedTrigger=${loginFailedTrigger}, generalErrorTrigger=${generalErrorTrigger}, forceLogoutTrigger=${forceLogoutTrigger}, forceUpdateTrigger=${forceUpdateTrigger})"
    }
    public override fun equals(other: Any?): Boolean
    {
        // The subjects and observable fields are compared with their own equals, so two states
        // that share the same instances are equal.
        if (this === other) return true
        if (other !is PinCodeLoginState) return false
        if (pinKeyboard != other.pinKeyboard) return false
        if (loading != other.loading) return false
        if (error != other.error) return false
        if (tryAgainClicks != other.tryAgainClicks) return false
        if (loginSuccessTrigger != other.loginSuccessTrigger) return false
        if (loginFailedTrigger != other.loginFailedTrigger) return false
        if (generalErrorTrigger != other.generalErrorTrigger) return false
        if (forceLogoutTrigger != other.forceLogoutTrigger) return false
        if (forceUpdateTrigger != other.forceUpdateTrigger) return false
        return true
    }
    public override fun hashCode(): Int
    {
        var result = pinKeyboard.hashCode()
        result = 31 * result + loading.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + tryAgainClicks.hashCode()
        result = 31 * result + loginSuccessTrigger.hashCode()
        result = 31 * result + loginFailedTrigger.hashCode()
        result = 31 * result + generalErrorTrigger.hashCode()
        result = 31 * result + forceLogoutTrigger.hashCode()
        result = 31 * result + forceUpdateTrigger.hashCode()
        return result
    }
}
