/*
 * Base bottom-sheet dialog fragment: it injects itself on attach, logs an optional screen view on
 * create, builds a themed BottomSheetDialog that opens expanded, and holds the view's data binding
 * from onViewCreated until onDestroyView. With expandOnShow it hands the dialog to
 * BottomSheetExpandListener, which reads isSkipCollapsed back from this fragment. Each onStart
 * applies the system-bar appearance and, unless skipTracking, edge-to-edge insets; each onStop
 * disposes the tasks added through addDisposable or disposeOnStop.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pritatec.core.R
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.core.utils.ext.applySystemBarAppearance
import app.checkout.ViewModelFactory
import app.checkout.ViewModelProviderFactory
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.provider2.AnalyticsManager
import androidx.navigation.fragment.findNavController
import javax.inject.Inject

/**
 * @param expandOnShow Expands fragment on load instead of docking it to the bottom.
 * @param skipTracking Skips applying edge-to-edge insets to the view on start.
 * @param fullScreenTheme Uses the full-screen bottom sheet dialog theme.
 */
abstract class BaseBottomSheetDialogFragment<VM : ViewModel, VMF : ViewModelFactory>(
    protected val expandOnShow: Boolean = false,
    protected val fullScreenTheme: Boolean = false,
    protected val skipTracking: Boolean = false
) : DialogFragment() {
    /**
     * The form most subclasses call, with the default mask first: a clear bit 0x1 or 0x2 takes
     * expandOnShow or fullScreenTheme as given, a set bit keeps that default (false).
     */
    constructor(mask: Int, expandOnShow: Boolean, fullScreenTheme: Boolean) :
        this(mask and 0x1 == 0 && expandOnShow, mask and 0x2 == 0 && fullScreenTheme)

    @Inject lateinit var vmProviderFactory: ViewModelProviderFactory
    @Inject lateinit var vmFactory: ViewModelFactory
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Read in onCreate, so a subclass override must return its name by then; null skips the
     * screen-view log.
     */
    protected open val analyticsScreenName: String? = null

    /**
     * Fixed at true; subclasses change the skip-collapsed behavior by overriding isSkipCollapsed
     * instead.
     */
    private val skipCollapsed: Boolean = true
    private val disposables = CompositeDisposable()

    private var _binding: ViewDataBinding? = null
    /**
     * Throws IllegalStateException when read before onViewCreated, after onDestroyView, or when
     * the view was not inflated through data binding, since getBinding then yields null.
     */
    val binding: ViewDataBinding
        get() = checkNotNull(_binding) { ("View is not a data binding layout") }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected factories and analytics manager
        // are ready by onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsScreenName?.let { analyticsManager.logScreenView(screenName = it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For example, fullScreenTheme = true picks FullBottomSheetDialog and false picks
        // BottomSheetDialog.
        val dialog = BottomSheetDialog(requireContext(), if (fullScreenTheme) R.style.FullBottomSheetDialog else R.style.BottomSheetDialog)

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The expanded state above is set for every sheet; only with expandOnShow is the sheet
        // also stretched to full height when shown.
        if (expandOnShow) {
            dialog.setOnShowListener(BottomSheetExpandListener(this))
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = DataBindingUtil.getBinding(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and dropping the reference keeps the binding from outliving the view, which
        // the fragment itself can outlive.
        _binding?.unbind()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val primaryFragment = parentFragmentManager.primaryNavigationFragment
    }

    override fun onStart() {
        super.onStart()
        applySystemBarAppearance()

        // Runs on every start, so the bar appearance and insets are applied again each time the
        // fragment becomes visible.
        if (!skipTracking) {
            applyEdgeToEdgeInsets(requireView())
        }
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /** Tasks added here end at every onStop, like disposeOnStop. */
    fun addDisposable(task: Disposable) {
        disposables.add(task)
    }

    open fun isSkipCollapsed(): Boolean {
        return skipCollapsed
    }

    fun app.rx.Disposable.disposeOnStop(): Disposable = this.apply {
        disposables.add(this)
    }

    /**
     * findNavController throws IllegalStateException if this fragment is not hosted by a
     * navigation controller.
     */
    fun navigateUp() {
        findNavController().navigateUp()
    }
}
