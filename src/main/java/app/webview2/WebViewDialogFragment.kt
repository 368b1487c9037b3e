/*
 * Shows a transparent dialog that waits on the view model's two subjects. A token emission fills
 * the session token into the url from the arguments, opens that link and closes the dialog. An
 * error emission shows a snackbar and closes the dialog. Dagger injection in onAttach must come
 * before viewModel is first read in onCreateView, and onDestroyView drops both subscriptions.
 */
package app.webview2

import android.content.Context
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.checkout.ViewModelProviderFactory
import app.databinding3.ContainerBinding
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import android.os.Build
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import links.openLink

class WebViewDialogFragment() : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory

    /**
     * viewModels is lazy, so the factory lambda runs only on the first viewModel.value read, after
     * onAttach has set viewModelFactory.
     */
    private val viewModel = viewModels<WebViewViewModel> { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the factory is ready for every later lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ContainerBinding>(inflater, 2131558529, container, false, DataBindingUtil.getDefaultComponent())
        // Colour 0 is fully transparent ARGB, so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        disposables.add(viewModel.value.state.toWebView.subscribe { url -> openWebView(url as String) })

        // An error shows the invalid-response message in a snackbar over the container, then closes the dialog.
        val showError = { _: Any? ->
            Snackbar.make(binding.container, getString(app.R.string.api_h_response_invalid), Snackbar.LENGTH_LONG).show()
            dismiss()
        }
        disposables.add(viewModel.value.state.toError.subscribe(showError))

        return binding.getRoot()
    }

    override fun onDestroyView() {
        // clear() disposes the subscriptions but keeps the container usable, so a re-created view
        // can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Opens the page of the arguments' url with the session [token] put in its %s, then closes the
     * dialog. Missing or mistyped args throw IllegalArgumentException.
     */
    private fun openWebView(token: String) {
        val bundle = requireArguments()
        // API 33 added the typed getParcelable. Older versions use the untyped call with a safe
        // cast, so a value of the wrong type becomes null and fails requireNotNull.
        val args: CustomTabArgs? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_ARGS", CustomTabArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("KEY_ARGS") as? CustomTabArgs
        }
        requireNotNull(args) { "Parcelable with key=KEY_ARGS not found." }
        // A url with one %s and the token "abc" opens with "abc" in place of %s.
        openLink(Uri.parse(String.format(args.url, token)))
        dismiss()
    }
}
