package signupflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.R

/**
 * The dialog that hosts the signup flow's screens (e-mail, personal info, legal, then the PIN setup) in its
 * navigation host (layout signup_flow_dialog, graph signup_nav_graph); a screen two levels below it closes the whole
 * flow by dismissing it.
 */
class SignupFlowDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flow fills the screen, as the tutorial it opens over does.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.signup_flow_dialog, container, false)
}
