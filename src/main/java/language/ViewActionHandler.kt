package language

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager


import app.chooser.ChooserFragment
import app.chooser.ChooserModel

import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressView
import com.pritatec.data.common.model.CountryModel
import com.pritatec.verification.flow.ui.web.UploadDocumentsWebFragment
import com.pritatec.web.pages.ui.tabs.CustomTabArgs

import app.countries.ui.CountryPickViewModel
import app.countries.ui.CountryPickerDialogFragment

import app.webview2.WebViewDialogFragment

import app.concurrent.FileChooserHandler


import java.util.Locale

import links.openLink

import app.popup.ActionCallback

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
	 * kind outside 0 to 9 falls to the last branch. Kinds 0 (the settings screen's language pick, which
	 * ChangeLanguageFragment does itself), 2 (a checkbox view model that exists nowhere) and 7 (a
	 * validity flag the country drop-down's view model doesn't have) stand in ViewActionHandlerOutlines.kt.
	 */
	override fun invoke(arg: Any?) {
		when (kind) {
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
			3 -> {
				(target as ActionCallback).invoke()
			}
			4 -> {
				val token = arg as String
				val fragment = target as UploadDocumentsWebFragment
				val webPage = fragment.webPage
				val webView = (fragment.requireBinding() as WebViewDataBinding).webView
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
				dialog.resultCountry = country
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
				viewModel.state.filteredList.set(if (query.isEmpty()) viewModel.countries else filtered)
			}
			8 -> {
				val view = arg as StrategyProgressView
				view.setModel(target as StrategyProgressModel)
			}
			9 -> {
				val item = arg as ChooserModel
				val fragment = target as ChooserFragment
				fragment.listener.onSelected(fragment.chooserType, item.title)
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
