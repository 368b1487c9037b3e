package signupflow

import androidx.fragment.app.DialogFragment

/**
 * The dialog that hosts the signup flow's screens (e-mail, personal info, legal) in its navigation host; a screen
 * two levels below it closes the whole flow by dismissing it.
 */
class SignupFlowDialogFragment : DialogFragment()
