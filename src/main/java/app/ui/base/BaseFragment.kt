package app.ui.base

import app.provider2.AnalyticsManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.checkout.ViewModelFactory
import app.checkout.ViewModelProviderFactory
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Screen tracking runs once per onCreate when screenName is set. Setting keepInsets to true skips
 * the edge-to-edge inset call in onStart.
 */
abstract class BaseFragment<out VM : ViewModel, VMF : ViewModelFactory>(
    val screenName: String? = null,
    val keepInsets: Boolean = false,
) : Fragment() {
    /** The form some subclasses call, with a leftover default mask that leaves keepInsets false. */
    constructor(screenName: String?, mask: Int) : this(screenName)

    @Inject
    lateinit var vmFactory: VMF
    /** Callers read and set vmFactory under this name too, as a property or as a call. */
    var viewModelFactory: VMF
        get() = vmFactory
        set(value) { vmFactory = value }
    fun viewModelFactory(): VMF = vmFactory

    @Inject
    lateinit var vmProviderFactory: ViewModelProviderFactory
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var _binding: ViewDataBinding? = null

    private val destroyViewDisposables = CompositeDisposable()
    /** The subscriptions that live as long as the view: cleared in onDestroyView. */
    val disposables: CompositeDisposable get() = destroyViewDisposables
    private val stopDisposables = CompositeDisposable()
    private val pauseDisposables = CompositeDisposable()

    /**
     * Tasks added here are cleared at the start of onStop. The task is returned so the call can
     * sit inside an expression.
     */
    fun Disposable.disposeOnStop(): Disposable {
        stopDisposables.add(this)
        return this
    }

    /**
     * Tasks added here are cleared at the start of onPause, before super.onPause.
     */
    /** The plain-call form of disposeOnStop that some subclasses use. */
    @JvmName("disposeTaskOnStop")
    fun disposeOnStop(task: Disposable): Disposable = task.disposeOnStop()

    /** Tasks added here are cleared at the start of onPause, like disposeOnPause. */
    fun addDisposable(task: Disposable) {
        pauseDisposables.add(task)
    }

    fun Disposable.disposeOnPause() {
        pauseDisposables.add(this)
    }
    /** The plain-call form of disposeOnPause that some subclasses use. */
    @JvmName("disposeTaskOnPause")
    fun disposeOnPause(task: Disposable) = task.disposeOnPause()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before onCreate
        // reads analyticsManager.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName?.let { analyticsManager.trackScreen(null, it) }
    }

    override fun onDestroyView() {
        destroyViewDisposables.clear()
        super.onDestroyView()
        // The binding is released with the view. Until the next onViewCreated, getBinding throws.
        _binding?.unbind()
        _binding = null
    }

    override fun onPause() {
        pauseDisposables.clear()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        if (!keepInsets) requireView().applyEdgeToEdgeInsets(29)
    }

    override fun onStop() {
        stopDisposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the view was not inflated through data binding, and getBinding then
        // throws IllegalStateException.
        _binding = DataBindingUtil.getBinding(view)
    }

    fun getBinding(): ViewDataBinding =
        checkNotNull(_binding) { "View is not a data binding layout" }

    /** Kotlin callers read the binding as a property; Java callers and the others call getBinding. */
    val binding: ViewDataBinding @JvmName("bindingProperty") get() = getBinding()

    /**
     * By default a page reset just navigates up; subclasses override it to reset in place.
     */
    open fun onPageReset() {
        navigateBack()
    }

    open fun navigateBack() {
        findNavController().navigateUp()
    }
}
