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
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import io.reactivex.rxjava3.disposables.Disposable as DisposableRef
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.Disposable as DisposableTask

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

    private val destroyViewDisposables = DisposableBag()
    /** The subscriptions that live as long as the view: cleared in onDestroyView. */
    val disposables: DisposableBag get() = destroyViewDisposables
    private val stopDisposables = DisposableBag()
    private val pauseDisposables = DisposableBag()

    /**
     * Tasks added here are cleared at the start of onStop. The task is returned so the call can
     * sit inside an expression.
     */
    fun DisposableTask.disposeOnStop(): DisposableRef {
        stopDisposables.add(this)
        return this
    }

    /**
     * Tasks added here are cleared at the start of onPause, before super.onPause.
     */
    /** The plain-call form of disposeOnStop that some subclasses use. */
    @JvmName("disposeTaskOnStop")
    fun disposeOnStop(task: DisposableTask): DisposableRef = task.disposeOnStop()

    /** Tasks added here are cleared at the start of onPause, like disposeOnPause. */
    fun addDisposable(task: DisposableTask) {
        pauseDisposables.add(task)
    }

    fun DisposableTask.disposeOnPause() {
        pauseDisposables.add(this)
    }
    /** The plain-call form of disposeOnPause that some subclasses use. */
    @JvmName("disposeTaskOnPause")
    fun disposeOnPause(task: DisposableTask) = task.disposeOnPause()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before onCreate
        // reads analyticsManager.
        FragmentInjector.inject(this)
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
