// Moved aside from ViewActionHandler.kt, unchanged, and not in the build: kind 0, the language pick of another
// ChangeLanguageFragment version (its languageManager, brazeSession and localeChanges exist nowhere; the built fragment
// stores the language and restarts the app itself, without the Braze user's language), kind 2, over a
// form.CheckBoxViewModel that exists nowhere, and kind 7, the drop-down's validity flag of another
// CountryDropDownViewModel version.

package language

import braze.BrazeSessionImpl
import braze.BrazeUserCallback
import form.CheckBoxViewModel
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment
import android.content.Intent
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownViewModel
import java.util.Locale

private class ViewActionHandlerOutlines(val target: Any, val kind: Int) {

	fun invoke(arg: Any?) {
		when (kind) {
			0 -> {
				// Language picked in the settings screen
				val language = arg as String
				val fragment = target as ChangeLanguageFragment
				// Choosing the language already in use does nothing, so there is no restart.
				if (fragment.languageManager.currentLanguage().code != language) {
					val brazeSession = fragment.brazeSession as BrazeSessionImpl
					brazeSession.braze.getCurrentUser(BrazeUserCallback(language, 0))
					val localeChanges = fragment.localeChanges
					val locale = Locale(language)
					// commit() writes synchronously, so the language is stored before the process
					// exits below.
					localeChanges.preferences.edit()
						.putString("KEY_LOCALE_LANGUAGE", locale.language).commit()
					// Restart the app from its launch activity
					val context = localeChanges.context
					val packageName = context.packageName
					val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
						?: throw IllegalStateException(
							"Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?"
						)
					// CLEAR_TASK drops the existing task. It only takes effect together with
					// NEW_TASK.
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
					context.startActivity(launchIntent)
					// Ends the process so the restarted app reads the stored language.
					Runtime.getRuntime().exit(0)
				}
			}
			2 -> {
				val checked = arg as Boolean
				val viewModel = target as CheckBoxViewModel
				// Only a mandatory checkbox that is unchecked is invalid
				viewModel.isValid.set(!(viewModel.mandatory && !checked))
			}
			7 -> {
				val country = arg as String
				(target as CountryDropDownViewModel).isValid.set(country.isNotEmpty())
			}
		}
	}
}
