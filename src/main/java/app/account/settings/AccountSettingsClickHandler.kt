/*
 * Acts on taps from the account settings list, with the mode fixed at construction. Mode 0 expects
 * an AccountItemType and opens the matching screen, link, email or welcome activity. Any other
 * mode expects a String id and copies it to the clipboard. Everything goes through the host
 * fragment, which supplies the nav controller, analytics, navigator and context. Calls must
 * therefore come while the fragment is attached, because requireActivity and requireContext throw
 * otherwise.
 */
package app.account.settings

import android.os.Build
import android.view.View
import android.view.ViewGroup
import app.dispatch.navigateTo
import navigation.openLink
import app.login.launcher.WelcomeIntentFactory
import androidx.navigation.fragment.findNavController
import app.ui.common.sendEmail
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.popup.PopupHelper
import com.pritatec.account.ui.AccountFragment

class AccountSettingsClickHandler(
    val fragment: AccountFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            // A wrong argument type for the mode throws ClassCastException, here or in the other
            // branch.
            0 -> openNext(p1 as AccountItemType)
            else -> {
                val id = p1 as String
                // The activity's content view serves as the context source and as the anchor for
                // the toast.
                val view = fragment.requireActivity().window.findViewById<View>(android.R.id.content)
                copyToClipboard(view as ViewGroup, id)
            }
        }
    }

    private fun openNext(type: AccountItemType) {
        when (type) {
            AccountItemType.REFER_FRIEND -> {
                // Only referral, feedback and logout taps log analytics events; the other rows
                // navigate without one.
                fragment.analyticsManager.logEvent(null, "account_raf_tap")
                // Each screen is reached by its navigation action id, and the second argument is a
                // text label for that action passed along with it.
                navigateTo(
                    R.id.actionAccountFragmentToReferFriendFragment,
                    "actionAccountFragmentToReferFriendFragment(...)",
                    fragment.findNavController()
                )
            }
            AccountItemType.PERSONAL_INFO -> navigateTo(
                R.id.actionAccountFragmentToPersonalInformationFragment,
                "actionAccountFragmentToP…lInformationFragment(...)",
                fragment.findNavController()
            )
            AccountItemType.SECURITY -> navigateTo(
                R.id.actionAccountFragmentToSecurityFragment,
                "actionAccountFragmentToSecurityFragment(...)",
                fragment.findNavController()
            )
            AccountItemType.SETTINGS -> navigateTo(
                R.id.actionAccountFragmentToSettingsFragment,
                "actionAccountFragmentToSettingsFragment(...)",
                fragment.findNavController()
            )
            AccountItemType.LEGAL -> navigateTo(
                R.id.actionAccountFragmentToLegalFragment,
                "actionAccountFragmentToLegalFragment(...)",
                fragment.findNavController()
            )
            AccountItemType.HELP_CENTER -> fragment.openLink(R.string.help_center_url)
            AccountItemType.FEEDBACK -> {
                fragment.analyticsManager.logEvent(null, "feedback_email_tap")
                val versionName = fragment.navigator.versionName
                val context = fragment.requireContext()
                val email = context.getString(R.string.feedback_email_address)
                val subject = context.getString(R.string.feedback_email_subject)
                // Fills the body template with the device model, the OS release and the app
                // version, in that order.
                val body = context.getString(
                    R.string.feedback_email_body,
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    versionName
                )
                sendEmail(email, subject, body, context)
            }
            AccountItemType.LOGOUT -> {
                fragment.analyticsManager.logEvent(null, "logout_tap")
                val context = fragment.requireContext()
                // Only starts the welcome screen; nothing here finishes the account fragment or
                // its activity.
                fragment.startActivity(WelcomeIntentFactory.createIntent(context))
            }
        }
    }

    /** The text goes to the clipboard; below API 33 (where the system shows no notice) a "copied" toast shows. */
    private fun copyToClipboard(parentView: ViewGroup, text: String) {
        val clipboard = parentView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied id is used both as the clip label and as the clip text.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val icon = parentView.context.getDrawable(R.drawable.ic_copy_off_white)
            // getDrawable may return null; the tint is then skipped and the toast receives a null
            // icon.
            icon?.setTint(parentView.context.getColor(R.color.colorSuccess))
            PopupHelper.showToast(parentView, parentView.context.getString(R.string.uic_copied_to_clipboard), icon, 0)
        }
    }
}
