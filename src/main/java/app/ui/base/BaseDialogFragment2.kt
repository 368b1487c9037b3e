package app.ui.base

import app.provider2.AnalyticsManager
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.checkout.ViewModelFactory
import app.checkout.ViewModelProviderFactory
import com.pritatec.core.utils.ext.applySystemBarAppearance as applyDialogSystemBar
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * slideDirection picks the style in applyDialogStyle. Setting fullscreen to true skips the inset
 * call in onStart.
 */
abstract class BaseDialogFragment2(
    val screenName: String? = null,
    val slideDirection: SlideDirection,
    val fullscreen: Boolean = false,
) : DialogFragment() {
    /** The forms some subclasses call: the direction alone, or with a leftover default mask that leaves fullscreen false. */
    constructor(direction: SlideDirection) : this(slideDirection = direction)
    constructor(screenName: String?, slideDirection: SlideDirection, mask: Int) : this(screenName, slideDirection, false)

    @Inject
    lateinit var vmFactory: ViewModelFactory
    /** Callers read and set vmFactory under this name too, as a property or as a call. */
    var viewModelFactory: ViewModelFactory
        get() = vmFactory
        set(value) { vmFactory = value }
    fun viewModelFactory(): ViewModelFactory = vmFactory

    @Inject
    lateinit var vmProviderFactory: ViewModelProviderFactory
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var _binding: ViewDataBinding? = null

    private val stopDisposables = CompositeDisposable()

    fun Disposable.disposeOnStop(): Disposable {
        stopDisposables.add(this)
        return this
    }

    /** The plain-call form of disposeOnStop that some subclasses use. */
    @JvmName("disposeTaskOnStop")
    fun disposeOnStop(task: Disposable): Disposable = task.disposeOnStop()

    /** Tasks added here are cleared at the start of onStop; the callers add them in onStart. */
    fun addDisposable(task: Disposable) {
        stopDisposables.add(task)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so onCreate can use analyticsManager.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName?.let { analyticsManager.trackScreen(null, it) }

        // setStyle only takes effect if called before onCreateDialog, so it runs here rather than
        // later.
        applyDialogStyle()
    }

    /**
     * This is final, so every subclass gets a SlideDialog built with the theme set in
     * applyDialogStyle.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SlideDialog(this, requireActivity(), theme)
    }

    /**
     * This is final so no subclass can skip unbinding and dropping the binding with the view.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The system bar is reapplied on every start, before the insets.
        applyDialogSystemBar()
        // Unlike BaseFragment, this applies insets when fullscreen is false.
        if (!fullscreen) requireView().applyEdgeToEdgeInsets(31)
    }

    override fun onStop() {
        stopDisposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DataBindingUtil.getBinding(view)
    }

    fun getBinding(): ViewDataBinding =
        checkNotNull(_binding) { "View is not a data binding layout" }

    /** Kotlin callers read the binding as a property; Java callers and the others call getBinding. */
    val binding: ViewDataBinding @JvmName("bindingProperty") get() = getBinding()

    /** The (allowStateLoss, fromOnDismiss, immediate) form of dismissing that some subclasses call. */
    fun close(allowStateLoss: Boolean, fromOnDismiss: Boolean, immediate: Boolean) =
        if (allowStateLoss) dismissAllowingStateLoss() else if (immediate) dismissNow() else dismiss()

    open fun navigateBack() {
        findNavController().navigateUp()
    }

    open fun applyDialogStyle() {
        // The when covers every SlideDirection, so a new direction needs its own style here. Only
        // END uses STYLE_NO_FRAME; FADE keeps the default dialog theme and its fade.
        when (slideDirection) {
            SlideDirection.BOTTOM -> setStyle(STYLE_NORMAL, 2132083191)
            SlideDirection.END -> setStyle(STYLE_NO_FRAME, 2132083192)
            SlideDirection.START -> setStyle(STYLE_NORMAL, 2132083189)
            SlideDirection.TOP -> setStyle(STYLE_NORMAL, 2132083190)
            SlideDirection.FADE -> setStyle(STYLE_NORMAL, 0)
        }
    }
}
