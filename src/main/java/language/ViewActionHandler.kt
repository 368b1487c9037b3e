package language

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager

import braze.BrazeSessionImpl
import braze.BrazeUserCallback

import app.chooser.ChooserFragment
import app.chooser.ChooserModel

import com.pritatec.account.ui.settings.language.ChangeLanguageFragment
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressView
import com.pritatec.data.common.model.CountryModel
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

import app.countries.ui.CountryPickViewModel
import app.countries.ui.CountryPickerDialogFragment

import app.webview2.WebViewDialogFragment

import filechooser.FileChooserHandler

import form.CheckBoxViewModel
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownViewModel

import java.util.Locale

import links.openLink

import popup.ActionCallback

import app.taxnumber.TaxNumberFragment

import app.upload.documents.FileChooserClient
import app.upload.documents.UploadDocumentsAction
import app.upload.documents.UploadDocumentsClicks
import app.upload.documents.UploadDocumentsJsBridge

import app.ui.databinding2.WebViewDataBinding

import app.webview.SuitabilityWebViewClient

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] is the object it acts on.
 */
class ViewActionHandler(
	val target: Any,
	val kind: Int
) : (Any?) -> Unit {

	/**
	 * Each kind casts arg and target to fixed types, and a mismatch throws ClassCastException. Any
	 * kind outside 0 to 9 falls to the last branch.
	 */
	override fun invoke(arg: Any?) {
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
			1 -> {
				// Hide the keyboard
				val activity = (target as TaxNumberFragment).requireActivity()
				val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				val focusedView = activity.currentFocus
				// With no focused view or no window token there is nothing to hide.
				focusedView?.windowToken?.let { token ->
					manager.hideSoftInputFromWindow(token, 0)
				}
			}
			2 -> {
				val checked = arg as Boolean
				val viewModel = target as CheckBoxViewModel
				// Only a mandatory checkbox that is unchecked is invalid
				viewModel.isValid.set(!(viewModel.mandatory && !checked))
			}
			3 -> {
				(target as ActionCallback).invoke()
			}
			4 -> {
				val token = arg as String
				val fragment = target as UploadDocumentsWebFragment
				val webPage = fragment.webPage
				val webView = (fragment.requireBinding() as WebViewDataBinding).uploadDocumentsWebView
				val clicks = UploadDocumentsClicks(
					UploadDocumentsAction(fragment, 1),
					UploadDocumentsAction(fragment, 2)
				)
				val onFileChooser = FileChooserHandler(fragment)
				// The environment is fixed to production in this build
				val environment = "production"
				val urlTemplate = if (environment == "production") {
					webPage.strings.getString(2132019263)
				} else {
					webPage.strings.getString(2132019264)
				}
				// The token fills the template's placeholder. The same url goes to the client and
				// to loadUrl.
				val url = String.format(urlTemplate, token)
				webView.webViewClient = SuitabilityWebViewClient(1, webPage, clicks, url)
				webView.webChromeClient = FileChooserClient(onFileChooser)
				// The bridge and settings are set before loadUrl, because an added JavaScript
				// interface only appears on pages loaded afterwards.
				webView.addJavascriptInterface(UploadDocumentsJsBridge(clicks), "MobileWebView")
				webView.settings.javaScriptEnabled = true
				webView.settings.domStorageEnabled = true
				webView.loadUrl(url)
			}
			5 -> {
				val country = arg as CountryModel
				val dialog = target as CountryPickerDialogFragment
				// Set before dismiss so the selection is in place when the dialog closes.
				dialog.selectedCountry = country
				dialog.dismiss()
			}
			6 -> {
				// Filter the country list by the search query
				val query = arg as String
				val viewModel = target as CountryPickViewModel
				val filtered = ArrayList<CountryModel>()
				for (country in viewModel.countries) {
					if (country.name.contains(query, ignoreCase = true)) {
						filtered.add(country)
					}
				}
				// An empty query restores the full list. Otherwise it keeps case-insensitive name
				// matches in their original order, so "la" matches "Latvia".
				viewModel.state.items.set(if (query.isEmpty()) viewModel.countries else filtered)
			}
			7 -> {
				val country = arg as String
				(target as CountryDropDownViewModel).isValid.set(country.isNotEmpty())
			}
			8 -> {
				val view = arg as StrategyProgressView
				view.model = target as StrategyProgressModel
			}
			9 -> {
				val item = arg as ChooserModel
				val fragment = target as ChooserFragment
				fragment.listener.onItemChosen(fragment.chooserKey(), item.value)
				fragment.dismiss()
			}
			else -> {
				val value = arg as String
				val dialog = target as WebViewDialogFragment
				val bundle = dialog.requireArguments()
				// The typed getParcelable exists from API 33. Older versions cast instead, and a
				// wrong type gives null.
				val args: CustomTabArgs? = if (Build.VERSION.SDK_INT >= 33) {
					bundle.getParcelable("KEY_ARGS", CustomTabArgs::class.java)
				} else {
					@Suppress("DEPRECATION")
					bundle.getParcelable<Parcelable>("KEY_ARGS") as? CustomTabArgs
				}
				// Missing or mistyped args throw IllegalArgumentException.
				requireNotNull(args) { "Parcelable with key=KEY_ARGS not found." }
				// A url of "a%sb" with value "x" opens "axb".
				val url = String.format(args.url, value)
				dialog.openLink(Uri.parse(url))
				dialog.dismiss()
			}
		}
	}
}
