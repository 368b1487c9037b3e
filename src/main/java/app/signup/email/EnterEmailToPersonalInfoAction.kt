package app.signup.email

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pritatec.signup.R
import com.pritatec.signup.ui.personal.PersonalInfoArgs

/** Sign-up navigation from the e-mail step to the personal info step, carrying PersonalInfoArgs under "args". */
data class EnterEmailToPersonalInfoAction(val args: PersonalInfoArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_enterEmailFragment_to_personalInfoFragment

    override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
}
