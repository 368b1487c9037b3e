/*
 * Keeps the ID-verification screen's progress bar and error view in step with the view model's
 * loading and error observables. Setting a view model or a change to either observable sets one
 * dirty flag. The next pass recomputes both views from scratch.
 */
package app.garsavex

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindings
import app.R
import app.branovio.GarsavexViewModel
import app.dialog.model.DialogModel
import com.pritatec.core.ui.error.GeneralErrorView

/**
 * The ID-verification screen's binding (garsavex_fragment): a progress bar shown while the session
 * loads and the error view, shown with the view model's error model unless that is MINIMAL.
 */
class GeneralErrorBinding(
    component: DataBindingComponent?,
    root: View,
    val errorView: GeneralErrorView,
    val progressBar: ProgressBar,
) : ViewDataBinding(component, root, 2) {

    /**
     * The root's tag is set to this binding before any property is used.
     */
    init {
        setRootTag(root)
    }

    var viewModel: GarsavexViewModel? = null
        set(value) { field = value; synchronized(this) { dirty = true }; requestRebind() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val state = viewModel?.state
        // Re-registering on each pass follows a swapped view model; a null state removes both
        // registrations.
        updateRegistration(0, state?.loading)
        updateRegistration(1, state?.error)
        progressBar.visibility = if (state?.loading?.get() == true) View.VISIBLE else View.GONE
        // Example: no view model, or error unset, gives MINIMAL, so the view is GONE and bindModel
        // is skipped; any other model shows the view and binds it.
        val error = state?.error?.get() ?: DialogModel.MINIMAL
        errorView.visibility = if (error == DialogModel.MINIMAL) View.GONE else View.VISIBLE
        if (error != DialogModel.MINIMAL) errorView.bindModel(error)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GeneralErrorBinding {
            val component = DataBindingUtil.getDefaultComponent()
            val root = inflater.inflate(R.layout.garsavex_fragment, null, false)
            // The 3 covers the root plus two tagged views: index 1 is the progress bar and index 2
            // the error view.
            val views = ViewDataBindings.mapBindings(component, root, 3, null, null)
            root.tag = null
            return GeneralErrorBinding(component, root, views[2] as GeneralErrorView, views[1] as ProgressBar)
                .also { it.errorView.tag = null; it.progressBar.tag = null; it.invalidateAll() }
        }
    }
}
