package app.webview2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.callbacks.FragmentCallback
import app.checkout.ViewModelFactory2
import app.databinding3.ContainerBinding
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import functions.Functions as RxFunctions
import app.observers.DeferredDispatch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.tracking.TrackedValueTransformer
import app.upload.documents.ProviderLambda
import javax.inject.Inject
import overdue.FunctionAdapter

class WebViewDialogFragment() : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private val viewModel: Lazy<WebViewViewModel>

    private val disposables = CompositeDisposable(0)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreateView
        // first reads viewModel.value.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        val binding = DataBindingUtil.inflate<ContainerBinding>(inflater, 2131558529, container, false, DataBindingUtil.getDefaultComponent())
        // A colour of 0 is fully transparent, so only the inflated layout is visible, not the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        val webViewObserver = DeferredDispatch(FunctionAdapter(FragmentCallback(this, 10), 6), RxFunctions.ON_ERROR_MISSING)
        // The first read of viewModel.value creates the view model; each new view subscribes
        // again, and these subscriptions are collected in disposables.
        viewModel.value.state.toWebView.subscribe(webViewObserver)
        disposables.add(webViewObserver)

        // An error shows the invalid-response message in a snackbar over the container, then closes the dialog.
        val showError = { _: Any? ->
            Snackbar.make(binding.container, getString(app.R.string.api_h_response_invalid), Snackbar.LENGTH_LONG).show()
            dismiss()
        }
        val errorObserver = DeferredDispatch(FunctionAdapter(showError, 7), RxFunctions.ON_ERROR_MISSING)
        viewModel.value.state.toError.subscribe(errorObserver)
        disposables.add(errorObserver)

        return binding.getRoot()
    }

    override fun onDestroyView() {
        // Subscriptions live only as long as the view, so a recreated view does not stack
        // observers on the same subjects.
        disposables.clear()
        super.onDestroyView()
    }

    init {
        // The owner is resolved at most once and shared by the store and extras suppliers; NONE
        // skips locking, so it must be read from a single thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(
            ProviderLambda(
                this@WebViewDialogFragment,
                14
            ), 15))
        // Arguments are the class, then suppliers for the store, the factory and the creation
        // extras.
        viewModel = ViewModelLazy(WebViewViewModel::class, ViewModelOwnerLambda(
            ownerLazy,
            0
        ), TrackedValueTransformer(this@WebViewDialogFragment, 6), ViewModelOwnerLambda(
            ownerLazy,
            1
        ))
    }
}
